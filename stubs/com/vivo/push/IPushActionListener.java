// Stand-in for the vivo push SDK's action listener: one state code per call, 0 for success.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
