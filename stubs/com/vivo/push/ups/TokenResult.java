// Stand-in for the vivo push SDK's token answer: a return code (0 for success) and the token.
package com.vivo.push.ups;

public final class TokenResult {
    private final int returnCode;
    private final String token;

    public TokenResult(int returnCode, String token) {
        this.returnCode = returnCode;
        this.token = token;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getToken() {
        return token;
    }
}
