// Stands in for firebase-auth's GetTokenResult (not served), plain stand-in.
package tokens;

public class TokenResult {
}
