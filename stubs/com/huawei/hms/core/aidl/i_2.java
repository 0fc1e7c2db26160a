// Stand-in for the HMS SDK's message entity carried back from its service.
package com.huawei.hms.core.aidl;

public class i_2 {
}
