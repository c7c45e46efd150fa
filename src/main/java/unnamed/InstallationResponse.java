/*
 * Immutable value object holding an installation's uri, fid, refresh token, auth token and integer
 * response code. equals and hashCode both cover all five fields and treat null references as
 * matching only null. A response code of 0 stands for "no code": it is handled separately, and
 * only nonzero codes go through the StringBuilders helpers. Keeping that zero rule the same in
 * equals and hashCode is what makes equal objects hash alike.
 */
package unnamed;

public final class InstallationResponse {

    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationResponse) {
            InstallationResponse that = (InstallationResponse) obj;
            String uri = this.uri;
            if (uri != null ? uri.equals(that.uri) : that.uri == null) {
                String fid = this.fid;
                if (fid != null ? fid.equals(that.fid) : that.fid == null) {
                    String refreshToken = this.refreshToken;
                    if (refreshToken != null ? refreshToken.equals(that.refreshToken) : that.refreshToken == null) {
                        AuthToken authToken = this.authToken;
                        if (authToken != null ? authToken.equals(that.authToken) : that.authToken == null) {
                            int code = this.responseCode;
                            // A code of 0 matches only another 0 and is never passed to
                            // enumEquals, so 0 against any nonzero code is unequal.
                            if (code == 0) {
                                if (that.responseCode == 0) {
                                    return true;
                                }
                            } else if (StringBuilders.enumEquals(code, that.responseCode)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String uri = this.uri;
        // Each field's hash is XORed into the running value and then multiplied by 1000003, with
        // int overflow wrapping. A null field contributes 0, so two instances with matching nulls
        // get the same hash.
        int uriHash = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        String fid = this.fid;
        int fidHash = (uriHash ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        int tokenHash = (fidHash ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        AuthToken authToken = this.authToken;
        int authHash = (tokenHash ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        int code = this.responseCode;
        // Code 0 contributes 0 rather than an enumHash value, mirroring the zero rule in equals.
        return authHash ^ (code != 0 ? StringBuilders.enumHash(code) : 0);
    }

    @Override
    public final String toString() {
        // The response code is rendered through enumName rather than printed as a raw int.
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + StringBuilders.enumName(this.responseCode) + "}";
    }
}
