package com.TorleVo.nbgApp.bean.configBean;

/**
 * The code and message of a server reply. A code sent as the string "99" reads as 99.
 */
public class ConfigBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
