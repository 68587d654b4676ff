/*
 * Result of fastLogin as FootPointModel passes it on: a jwt string, a deviceid string, a UserModel
 * and an EndAtModel. It only stores these four fields through plain accessors and checks none of
 * them.
 */
package com.cytebex.movesx.model.response.fastlogin;

import com.cytebex.movesx.model.response.BaseResponse;

public class FaseLoginResponse extends BaseResponse {
    /**
     * Wraps the single location_end_at value rather than holding it directly.
     */
    private EndAtModel end_at;
    private String jwt;
    private UserModel user;
    private String deviceid;

    public String getDeviceid() {
        return deviceid;
    }

    public EndAtModel getEnd_at() {
        return end_at;
    }

    public String getJwt() {
        return jwt;
    }

    public UserModel getUser() {
        return user;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setEnd_at(EndAtModel end_at) {
        this.end_at = end_at;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
