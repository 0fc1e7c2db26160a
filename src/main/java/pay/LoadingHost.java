/*
 * Implementers decide how the indicator is removed; the interface only names the call.
 */
package pay;

/**
 * What the Alipay flow calls to take its loading indicator down.
 */
public interface LoadingHost {
  void dismissLoading2();
}
