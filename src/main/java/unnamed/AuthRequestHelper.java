/*
 * Supports login in four ways: it builds the auth endpoint from the domain stored in the app
 * database, posts plain-text bodies, saves a logged-in account, and fills a transfer model with
 * device identifiers. The static helpers take the helper instance as their first argument but read
 * none of its fields. initAuthUrls is what sets authUrl and authTokenUrl, so it has to run before
 * they are used.
 */
package unnamed;

import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.db.AccountDao;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.db.MyApplicationDatabase_Impl;
import com.rg.nomadvpn.model.AccountEntity;
import com.rg.nomadvpn.model.AuthDataTransferModel;
import com.rg.nomadvpn.ui.login.LoginFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class AuthRequestHelper {
   public LoginFragment loginFragment;
   public String authUrl;
   public String authTokenUrl;
   public Store store;
   public ExecutorService executor;

   /**
    * Encodes body with the platform default charset and returns the whole response with its line
    * breaks removed, since readLine drops them. A non-200 status or any IOException gives null,
    * and both timeouts are 10 seconds.
    */
   public static String sendPost(AuthRequestHelper helper, String body, String url) {
      try {
         byte[] bytes = body.getBytes();
         HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
         connection.setRequestMethod("POST");
         connection.setConnectTimeout(10000);
         connection.setReadTimeout(10000);
         connection.setDoOutput(true);
         connection.setDoInput(true);
         connection.setRequestProperty("Content-Type", "text/plain");

         try (OutputStream outputStream = connection.getOutputStream()) {
            outputStream.write(bytes);
         }

         connection.connect();
         InputStream inputStream = connection.getInputStream();
         BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
         StringBuilder response = new StringBuilder();

         while(true) {
            String line = reader.readLine();
            if (line == null) {
               break;
            }

            response.append(line);
         }

         // The response carries the auth token, so only its size is logged
         if (connection.getResponseCode() == 200) {
            Log.d("Logname", "Response length: " + response.length());
            return response.toString();
         }

         // Any status other than 200 whose body could still be read ends here and falls through to
         // return null.
         Log.d("Logname", "Response length: " + response.length());
      } catch (IOException e) {
         e.printStackTrace();
      }

      return null;
   }

   /**
    * The account row is written through RoomDbUtil.performBlocking before the app-wide logged-in
    * flag is set. The flag is raised only after that call returns, and if the call throws, the
    * flag stays unchanged.
    */
   public static void saveAccount(AuthRequestHelper helper, String token, String email, String type) {
      MyApplicationDatabase database = MyApplicationDatabase.getInstance();
      AccountEntity account = new AccountEntity();
      account.setLogged(true);
      account.setEmail(email);
      account.setToken(token);
      account.setType(type);
      AccountDao accountDao = database.accountDao();
      RoomDbUtil.performBlocking((MyApplicationDatabase_Impl)accountDao.database, false, true, new AccountDaoTask(accountDao, account, 0));
      AppContextHolder.loggedIn = true;
   }

   public final void initAuthUrls() {
      String authDomain = MyApplicationDatabase.getInstance().domainDao().getDomain().getAuthDomain();
      this.authUrl = ServerSeeder.concat("https://", authDomain, "/static/authtoken");
      this.authTokenUrl = ServerSeeder.concat("https://", authDomain, "/static/authtoken");
   }

   /**
    * Sets the country from the default locale, the identification from the Android ID, the
    * advertising ID, and the device description.
    */
   public static void fillDeviceInfo(AuthRequestHelper helper, AuthDataTransferModel model) {
      new ArrayList();
      new ArrayList();
      MyApplicationDatabase.getInstance();
      model.setCountry(Locale.getDefault().getCountry());
      model.setIdentification(Settings.Secure.getString(AppContextHolder.context.getContentResolver(), "android_id"));
      String advertisingId = null;

      // Each of the three caught lookup errors is printed and leaves the advertising ID null in
      // the model.
      try {
         advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.context).getId();
      } catch (IllegalStateException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      } catch (AdvertisingIdException e) {
         e.printStackTrace();
      }

      model.setGaid(advertisingId);
      model.setDevice(DeviceInfo.getDevice());
   }
}
