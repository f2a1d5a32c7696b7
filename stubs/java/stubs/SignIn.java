// Stand-in for sign-in (the sign-in service is not rebuilt): signs in a user kept in stubs/users.json by name.
package stubs;

import com.baseapp.models.LoginResponse;
import com.baseapp.ui.managers.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class SignIn {

    public static void signIn(String userName) throws IOException {
        UserManager.setLoginResponse(new Gson().fromJson(JsonParser.parseReader(Files.newBufferedReader(Paths.get("stubs/users.json")))
                .getAsJsonObject().get(userName), LoginResponse.class));
    }
}
