package com.TorleVo.nbgApp.bean;

/**
 * The reply of an upload: code "0" is success, any other code comes with a message.
 */
public class PictureResultBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
