/*
 * Holds the id and app token returned for a created user, with value equality over both fields.
 */
package com.lorbetra.welvolor.net.responses.user;

public class UserCreatedResponse {

    public long id;
    public String app_token;

    public UserCreatedResponse() {

    }

    public UserCreatedResponse(long id, String app_token) {
        this.id = id;
        this.app_token = app_token;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserCreatedResponse that = (UserCreatedResponse) o;

        if (id != that.id) return false;
        // Null-safe comparison: two null tokens are equal, while a null and a non-null token are
        // not.
        return app_token != null ? app_token.equals(that.app_token) : that.app_token == null;

    }

    public String getAppToken() {
        return app_token;
    }

    public long getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. For example, id
        // 0x100000002 gives 0x100000003, which truncates to 3 and is then mixed with the token
        // hash.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (app_token != null ? app_token.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserCreatedResponse{" +
                "id=" + id +
                ", app_token='" + app_token + '\'' +
                '}';
    }
}
