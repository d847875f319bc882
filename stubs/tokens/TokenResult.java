// Stands in for firebase-auth's GetTokenResult (not served), plain stand-in: holds the token it is given.
package tokens;

public class TokenResult {
    public String token;

    public String getToken() {
        return token;
    }
}
