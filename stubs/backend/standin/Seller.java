// Stand-in for the app's backend, which does not exist here: a seller account held in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class Seller {
    public final int id;
    public String phone;
    public int countryId;
    public String email = "";
    public String name = "";
    public String password;
    public String deviceId;
    /** Set by auth/sellerRegistration. */
    public boolean registered;
    /** Seller type id 1..4, 0 until registered. */
    public int type;
    /** "corporate" or "individual". */
    public String accountType;
    public JsonArray documents = new JsonArray();
    /** The last issued token pair, and the text of the last login-shaped reply (what the app saves as LOGINDATA). */
    public String token, refreshToken, loginData;
    /** Free room for other areas' per-seller state (profile, bank, addresses, logo...). */
    public final JsonObject info = new JsonObject();

    Seller(int id) {
        this.id = id;
    }
}
