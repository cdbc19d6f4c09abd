/*
 * Serves several roles chosen by constructor, reusing its four Object fields in each. Built with
 * 0, as getInstance does, it is the login session. There state is a LoginState, loginUser the
 * LoginUser restored from key_login_user, store a per-user PreferenceStore and key that user's id.
 * Its requests are answered through LoginCallback. Built with 1 it holds an EvalContext and a root
 * scope. Scopes from the two-argument constructor resolve, declare and assign names along a parent
 * chain. loadBundle and saveBundle instead treat store as a StorageProvider, key as a preference
 * name and loginUser as a cached Bundle.
 */
package app.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.provider.r_2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.entity.LoginUser;
import com.garralia.gigabro.entity.http.ObjectHttpResultInfo;
import com.google.android.gms.internal.measurement.bb;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.p_2;

import core.AppInfo;
import core.EvalContext;
import app.event.RefreshEvent;
import request.HttpRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import analytics.LogService;
import analytics.ServiceContainer;
import analytics.StorageProvider;

import org.json.JSONArray;
import org.json.JSONException;

import script.StatementConverter;
import storage.PreferenceStore;
import validation.ScopeValidator;

public final class UserSession
{
    /**
     * Holds the login session created by the first getInstance call.
     */
    public static UserSession instance;
    public static UserSession fallbackInstance;
    public Object state;
    public Object loginUser;
    public Object store;
    public Object key;
    
    /**
     * Argument 1 builds the evaluation root, argument 4 a lock object plus a main-looper Handler,
     * and any other value the login session restored from preferences.
     */
    public UserSession(final int n) {
        if (n != 1) {
            if (n != 4) {
                // A parsed stored user moves the state to LOGIN. A blank or absent key_login_user
                // leaves NOT_LOGIN, and refreshStorage then returns at once because loginUser is
                // null.
                this.state = LoginState.NOT_LOGIN;
                final String k = MyApp.instance.preferences.getString("key_login_user", "");
                if (!TextUtils.isEmpty(k)) {
                    this.loginUser = JSON.parseObject(k, LoginUser.class);
                }
                if (this.loginUser != null) {
                    this.state = LoginState.LOGIN;
                }
                this.refreshStorage();
            }
            else {
                // state is a plain Object here, which clearStore synchronizes on.
                this.state = new Object();
                this.loginUser = new Handler(Looper.getMainLooper(), new r_2(3, this));
            }
        }
        else {
            // The root scope has no parent and receives require and runtime.counter, while
            // loginUser becomes a child scope sharing the same EvalContext.
            final EvalContext loginUser = new EvalContext(9);
            this.state = loginUser;
            final UserSession store = new UserSession((UserSession)null, loginUser);
            this.store = store;
            this.loginUser = store.createChild();
            final com.bumptech.glide.h_2 key = new com.bumptech.glide.h_2(3);
            this.key = key;
            ((UserSession)this.store).assignName("require", new bb(key));
            final com.bumptech.glide.h_2 h_2 = (com.bumptech.glide.h_2)this.key;
            final h1_2 i = h1_2.i;
            h_2.a.put("internal.platform", i);
            ((UserSession)this.store).assignName("runtime.counter", new com.google.android.gms.internal.measurement.g_2(0.0));
        }
    }
    
    /**
     * Joins client id, client key and the current time in milliseconds with bars, e.g.
     * id|key|12345; requestLogin sends it as the cookie parameter.
     */
    public static String generateUniqueId() {
        return AppInfo.clientId + "|" + AppInfo.clientKey + "|" + System.currentTimeMillis();
    }
    
    public static UserSession getInstance() {
        // Checked again under the class lock so that concurrent first callers construct only one
        // session with argument 0.
        if (UserSession.instance == null) {
            synchronized (UserSession.class) {
                if (UserSession.instance == null) {
                    UserSession.instance = new UserSession(0);
                }
            }
        }
        return UserSession.instance;
    }
    
    public final void requestLogin() {
        // Sends the androidId value, AppInfo.uniqueId and a fresh generateUniqueId string.
        // LoginCallback kind 0 takes the reply and either saves the returned user or calls this
        // method again.
        final String url = MyApp.baseUrl().concat("browser/center/user/login");
        final HttpRequest request = new HttpRequest(url);
        final HashMap params = request.params;
        params.put("androidId", com.bumptech.glide.d_2.androidId());
        params.put("uniqueId", AppInfo.uniqueId);
        params.put("cookie", generateUniqueId());
        com.bumptech.glide.RequestSender.send(request, new ObjectHttpResultInfo<>(LoginUser.class), new LoginCallback(this, 0));
    }
    
    public final void refreshStorage() {
        if (this.loginUser == null) {
            return;
        }
        // The store is kept while the user id is unchanged, so saving the same user again reuses
        // one PreferenceStore; a new id such as 42 opens the preference file app_user_42.
        if (this.key != null && this.key.equals(((LoginUser)this.loginUser).getUserId())) {
            return;
        }
        this.key = ((LoginUser)this.loginUser).getUserId();
        final String userId = ((LoginUser)this.loginUser).getUserId();
        this.store = new PreferenceStore(MyApp.instance, "app_user_" + userId);
    }
    
    public final boolean hasNoEmail() {
        // True when no user is loaded or the user's email is null or empty.
        return this.loginUser == null || TextUtils.isEmpty(((LoginUser)this.loginUser).getEmail());
    }
    
    public final void saveLoginUser(final LoginUser loginUser) {
        // LOGIN_SERVER marks a server-confirmed user, unlike LOGIN, which the constructor sets for
        // a user restored from preferences.
        this.loginUser = loginUser;
        this.state = LoginState.LOGIN_SERVER;
        // Keeps the per-user store current; the sync flag below is read from the app's preferences,
        // where the user centre writes it.
        this.refreshStorage();
        final PreferenceStore preferences = MyApp.instance.preferences;
        final String jsonString = JSON.toJSONString(loginUser);
        final SharedPreferences.Editor edit = preferences.sharedPreferences.edit();
        edit.putString("key_login_user", jsonString);
        edit.apply();
        // Settings sync defaults to on; LoginCallback kind 2 applies the synced values from its
        // reply.
        if (MyApp.instance.preferences.getBoolean("key_auto_sync_system_settings", true)) {
            final String url = MyApp.baseUrl().concat("browser/setting/sync");
            com.bumptech.glide.RequestSender.send(new HttpRequest(url), new ObjectHttpResultInfo<>(JSONObject.class), new LoginCallback(this, 2));
        }
        MyApp.instance.preferences.getBoolean("key_auto_sync_browser_history", true);
        com.bumptech.glide.ActivityLauncher.postEvent(new RefreshEvent());
    }
    
    /**
     * Stores the current user under key_login_user, or removes the stored one when there is none.
     */
    public final void saveUser() {
        final SharedPreferences.Editor edit = MyApp.instance.preferences.sharedPreferences.edit();
        if (this.loginUser == null) {
            edit.remove("key_login_user");
        }
        else {
            edit.putString("key_login_user", JSON.toJSONString(this.loginUser));
        }
        edit.apply();
    }
    
    /**
     * Tells the screens that the login changed, as saveLoginUser does.
     */
    public final void notifyLoginChanged() {
        com.bumptech.glide.ActivityLauncher.postEvent(new RefreshEvent());
    }
    
    public final void clearStore() {
        // Holds the lock on state while store is cleared, so it needs a non-null state.
        synchronized (this.state) {
            android.support.v4.media.c_2.clear(this.store);
        }
    }
    
    public final void pushSetting(final Object o, final String s) {
        // Skipped when automatic settings sync is off (default on); otherwise key s and value o
        // are sent, and LoginCallback kind 1 ignores the reply.
        if (!MyApp.instance.preferences.getBoolean("key_auto_sync_system_settings", true)) {
            return;
        }
        final String url = MyApp.baseUrl().concat("browser/setting/set");
        final HttpRequest request = new HttpRequest(url);
        final HashMap params = request.params;
        params.put("key", s);
        params.put("value", o);
        com.bumptech.glide.RequestSender.send(request, new ObjectHttpResultInfo<>(String.class), new LoginCallback(this, 1));
    }
    
    // Entries are persisted as a JSON array of {"n": name, "v": value, "t": type}
    public final Bundle loadBundle() {
        // Preferences are read only while no Bundle is cached; later calls return the cached one.
        if (this.loginUser == null) {
            final String string = ((StorageProvider)this.store).getPreferences().getString((String)this.key, null);
            if (string != null) {
                try {
                    final Bundle bundle = new Bundle();
                    // A malformed array string aborts the load and is logged, while one bad entry
                    // or unparsable number is logged and skipped. For example,
                    // [{"n":"a","v":"5","t":"l"}] yields the long 5 under a.
                    final JSONArray jsonArray = new JSONArray(string);
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        try {
                            final org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                            final String name = jsonObject.getString("n");
                            final String type = jsonObject.getString("t");
                            switch (type) {
                                case "s": {
                                    bundle.putString(name, jsonObject.getString("v"));
                                    break;
                                }
                                case "d": {
                                    bundle.putDouble(name, Double.parseDouble(jsonObject.getString("v")));
                                    break;
                                }
                                case "l": {
                                    bundle.putLong(name, Long.parseLong(jsonObject.getString("v")));
                                    break;
                                }
                                // Types other than s, d and l are logged, and the entry is
                                // dropped.
                                default: {
                                    final LogService logService = ((ServiceContainer)((StorageProvider)this.store).container).log;
                                    ServiceContainer.checkLog(logService);
                                    logService.errorLog.logValue(type, "Unrecognized persisted bundle type. Type");
                                    break;
                                }
                            }
                        }
                        catch (final JSONException | NumberFormatException ex) {
                            final LogService logService = ((ServiceContainer)((StorageProvider)this.store).container).log;
                            ServiceContainer.checkLog(logService);
                            logService.errorLog.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    // Even an empty array yields an empty Bundle, so the default below is used
                    // only when nothing was stored or the string failed to parse.
                    this.loginUser = bundle;
                }
                catch (final JSONException ex) {
                    final LogService logService = ((ServiceContainer)((StorageProvider)this.store).container).log;
                    ServiceContainer.checkLog(logService);
                    logService.errorLog.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            if (this.loginUser == null) {
                // state supplies the default Bundle.
                this.loginUser = (Bundle)this.state;
            }
        }
        return (Bundle)this.loginUser;
    }
    
    public final o_2 evaluateStatements(final UserSession session, final h3_2... array) {
        // An empty array returns o_2.a; otherwise the result for the last statement is returned.
        o_2 result = o_2.a;
        for (int length = array.length, i = 0; i < length; ++i) {
            result = StatementConverter.convert(array[i]);
            // After each statement is converted, the root scope held in store is validated.
            ScopeValidator.validate((UserSession)this.store);
            if (result instanceof p_2 || result instanceof n_2) {
                // Only p_2 and n_2 results are evaluated further, against the given session.
                result = ((EvalContext)this.state).evaluate(session, result);
            }
        }
        return result;
    }
    
    public final UserSession createChild() {
        // The child falls back to this scope for names it lacks and shares this scope's
        // EvalContext.
        return new UserSession(this, (EvalContext)this.loginUser);
    }
    
    public final o_2 evaluateExpression(final o_2 o_2) {
        return ((EvalContext)this.loginUser).evaluate(this, o_2);
    }
    
    public final void saveBundle(Bundle loginUser) {
        // A null argument counts as an empty Bundle, which removes the stored key rather than
        // writing an empty array.
        if (loginUser == null) {
            loginUser = new Bundle();
        }
        final SharedPreferences.Editor edit = ((StorageProvider)this.store).getPreferences().edit();
        if (loginUser.size() == 0) {
            edit.remove((String)this.key);
        }
        else {
            final String s = (String)this.key;
            final JSONArray jsonArray = new JSONArray();
            // Only String, Long and Double values are written, tagged s, l and d with
            // value.toString(). Nulls are skipped, and other types such as Integer or Boolean are
            // logged and dropped. For example, a="x", b=3L and c=true store
            // [{"n":"a","v":"x","t":"s"},{"n":"b","v":"3","t":"l"}] in keySet order.
            for (final String str : loginUser.keySet()) {
                final Object value = loginUser.get(str);
                if (value != null) {
                    try {
                        final org.json.JSONObject jsonObject = new org.json.JSONObject();
                        jsonObject.put("n", str);
                        jsonObject.put("v", value.toString());
                        String s2;
                        if (value instanceof String) {
                            s2 = "s";
                        }
                        else if (value instanceof Long) {
                            s2 = "l";
                        }
                        else {
                            if (!(value instanceof Double)) {
                                final LogService logService = ((ServiceContainer)((StorageProvider)this.store).container).log;
                                ServiceContainer.checkLog(logService);
                                logService.errorLog.logValue(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                continue;
                            }
                            s2 = "d";
                        }
                        jsonObject.put("t", s2);
                        jsonArray.put(jsonObject);
                        continue;
                    }
                    catch (final JSONException ex) {
                        final LogService logService = ((ServiceContainer)((StorageProvider)this.store).container).log;
                        ServiceContainer.checkLog(logService);
                        logService.errorLog.logValue(ex, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            edit.putString(s, jsonArray.toString());
        }
        edit.apply();
        // The cache is replaced after writing, so loadBundle returns this Bundle without rereading
        // preferences.
        this.loginUser = loginUser;
    }
    
    public final o_2 evaluateBlock(final com.google.android.gms.internal.measurement.d_2 block) {
        o_2 result = o_2.a;
        // Each index from the iterator is evaluated in turn, and the loop stops at the first f_2
        // result and returns it; an empty iterator returns o_2.a.
        final Iterator iterator = block.q();
        while (iterator.hasNext()) {
            result = ((EvalContext)this.loginUser).evaluate(this, block.o((Integer)iterator.next()));
            if (result instanceof com.google.android.gms.internal.measurement.f_2) {
                break;
            }
        }
        return result;
    }
    
    public final o_2 resolveName(final String s) {
        // Searches this scope, then each parent in turn; a name defined nowhere throws
        // IllegalArgumentException with a message such as "x is not defined".
        if (((Map)this.store).containsKey(s)) {
            return (o_2)((Map)this.store).get(s);
        }
        final UserSession session = (UserSession)this.state;
        if (session != null) {
            return session.resolveName(s);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", s));
    }
    
    public final void declareName(final String s, final o_2 o) {
        // Defines s in this scope only, never in a parent. Names held in key are left untouched,
        // and a null value removes the local entry.
        if (((Map)this.key).containsKey(s)) {
            return;
        }
        if (o == null) {
            ((Map)this.store).remove(s);
        }
        else {
            ((Map)this.store).put(s, o);
        }
    }
    
    public final void assignName(final String s, final o_2 o) {
        // A name not held here but defined in an ancestor is assigned there; e.g. if the parent
        // holds x, assigning x in a child updates the parent's x. Otherwise it acts like
        // declareName on this scope.
        if (!((Map)this.store).containsKey(s)) {
            final UserSession session = (UserSession)this.state;
            if (session != null && session.isDefined(s)) {
                ((UserSession)this.state).assignName(s, o);
                return;
            }
        }
        if (((Map)this.key).containsKey(s)) {
            return;
        }
        if (o == null) {
            ((Map)this.store).remove(s);
        }
        else {
            ((Map)this.store).put(s, o);
        }
    }
    
    public final boolean isDefined(final String s) {
        // Walks the whole parent chain, so a name defined by any ancestor counts.
        return ((Map)this.store).containsKey(s) || (this.state != null && ((UserSession)this.state).isDefined(s));
    }
    
    public UserSession(final UserSession userSession, final EvalContext evalContext) {
        // In a scope, store maps names to values, key holds names that declareName and assignName
        // refuse to change, state is the parent (null for the root), and loginUser is the shared
        // EvalContext.
        this.store = new HashMap();
        this.key = new HashMap();
        this.state = userSession;
        this.loginUser = evalContext;
    }
    
    /**
     * Leaves all four fields null.
     */
    public UserSession() {
    }
    
    static {
        UserSession.instance = null;
        UserSession.fallbackInstance = null;
    }
}
