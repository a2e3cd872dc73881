// Backend stand-in: accounts. Sign-up, log-in (password, login link, Facebook/Google ids taken as
// given, since sign-in services are not rebuilt), guest users, password resets, the profile
// (GET/PATCH users/{id}), password changes, weights and the profile image upload, for the app's
// Retrofit interfaces ServiceInterface.UserService, UserApiClient, GuestUserService,
// CreateUserService, ProfileApiClient, WeightsApiClient and the two upload clients.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountHandler {
    private final BackendServer server;
    private final Store store;

    AccountHandler(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "mobile_api/v3/login", false, r -> logIn(r, false));
        server.route("POST", "api/v1/sessions", false, r -> logIn(r, true));
        server.route("POST", "mobile_api/v3/users", false, r -> signUp(r, false));
        server.route("POST", "api/v1/users", false, r -> signUp(r, true));
        server.route("POST", "api/v2/guest_users", false, this::guest);
        server.route("POST", "api/v1/email_check", false, this::emailCheck);
        server.route("POST", "api/v1/password_resets", false, this::passwordReset);
        server.route("POST", "mobile_api/v3/users/request_login_link", false, this::requestLoginLink);
        server.route("GET", "mobile_api/v3/users/{id}/login", false, this::loginWithLink);
        server.route("POST", "mobile_api/v3/users/{id}/set_password", true, this::setPassword);
        server.route("POST", "mobile_api/v3/users/{id}/cancel_current_program", true, this::cancelProgram);
        server.route("POST", "mobile_api/v3/users/{id}/enroll_program", true, this::enrollProgram);
        server.route("POST", "mobile_api/v3/users/{id}/image", true, this::linkImage);
        server.route("GET", "mobile_api/v3/users/{id}/weights", true, this::weights);
        server.route("POST", "mobile_api/v3/users/{id}/weights", true, this::addWeight);
        server.route("GET", "mobile_api/v3/users/{id}", true, r -> server.send(r, 200, store.userJson(r.user)));
        server.route("PATCH", "mobile_api/v3/users/{id}", true, this::updateProfile);
        server.route("POST", "mobile_api/v3/upload_requests", true, this::uploadSettings);
    }

    /** Email and password, or a Facebook or Google id that an account was made with. */
    private void logIn(BackendServer.Request r, boolean newApi) throws IOException {
        JsonObject body = r.json();
        Store.User user;
        if (!Store.str(body, "facebook_id").isEmpty()) {
            user = store.byField("facebook_id", Store.str(body, "facebook_id"));
        } else if (!Store.str(body, "google_id").isEmpty()) {
            user = store.byField("google_id", Store.str(body, "google_id"));
        } else {
            user = store.byEmail(Store.str(body, "email"));
            if (user != null && (user.password == null || !user.password.equals(Store.str(body, "password")))) user = null;
        }
        if (user == null) {
            server.send(r, 401, BackendServer.error("wrong email or password"));
        } else {
            server.send(r, 200, newApi ? auth(user) : created(user));
        }
    }

    /** A new account; a guest's token on the call turns that guest into the account. */
    private void signUp(BackendServer.Request r, boolean newApi) throws IOException {
        JsonObject body = r.json();
        if (body.has("user") && body.get("user").isJsonObject()) body = body.getAsJsonObject("user");
        String email = Store.str(body, "email");
        boolean social = !Store.str(body, "facebook_id").isEmpty() || !Store.str(body, "google_id").isEmpty();
        if (store.byEmail(email) != null || (email.isEmpty() && !social) || (!social && Store.str(body, "password").isEmpty())) {
            JsonObject errors = new JsonObject();
            errors.add("email", Store.array(new JsonPrimitive(email.isEmpty() ? "is missing" : "has already been taken")));
            JsonObject error = new JsonObject();
            error.add("errors", errors);
            server.send(r, 422, error);
            return;
        }
        Store.User user;
        synchronized (store) {
            if (r.user != null && r.user.guest) {
                user = r.user;
                user.guest = false;
                store.update(user, body);
            } else {
                user = store.createUser(body, false);
            }
        }
        server.send(r, 201, newApi ? auth(user) : store.userJson(user));
    }

    private JsonObject auth(Store.User user) {
        JsonObject json = new JsonObject();
        json.add("user", store.userJson(user));
        json.addProperty("token", user.token);
        return json;
    }

    private static JsonObject created(Store.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("app_token", user.token);
        return json;
    }

    private void guest(BackendServer.Request r) throws IOException {
        JsonObject body = r.json();
        body.remove("platforms");
        Store.User user = store.createUser(body, true);
        JsonObject guest = new JsonObject();
        guest.addProperty("id", user.id);
        guest.add("ab_token", user.profile.get("ab_token"));
        guest.add("aid", user.profile.get("aid"));
        guest.add("language", user.profile.get("language"));
        guest.addProperty("token", user.token);
        JsonObject json = new JsonObject();
        json.add("user", guest);
        json.addProperty("token", user.token);
        server.send(r, 201, json);
    }

    /** The ways the account of an email can log in; none for an unknown email. */
    private void emailCheck(BackendServer.Request r) throws IOException {
        Store.User user = store.byEmail(r.param("email"));
        JsonArray providers = new JsonArray();
        if (user != null) {
            if (user.password != null) providers.add("email");
            if (!Store.str(user.profile, "facebook_id").isEmpty()) providers.add("facebook");
            if (!Store.str(user.profile, "google_id").isEmpty()) providers.add("google");
        }
        JsonObject json = new JsonObject();
        json.add("providers", providers);
        server.send(r, 200, json);
    }

    private void passwordReset(BackendServer.Request r) throws IOException {
        Store.User user = store.byEmail(r.param("email"));
        if (user == null) {
            server.send(r, 422, BackendServer.error("unknown email"));
            return;
        }
        user.passwordResetToken = UUID.randomUUID().toString();
        server.send(r, 201, null);
    }

    private void requestLoginLink(BackendServer.Request r) throws IOException {
        Store.User user = store.byEmail(r.param("email"));
        if (user == null) {
            server.send(r, 422, BackendServer.error("unknown email"));
            return;
        }
        user.loginLinkToken = UUID.randomUUID().toString();
        server.send(r, 201, null);
    }

    /** Trades the token of a login link (used once) for the account's app token. */
    private void loginWithLink(BackendServer.Request r) throws IOException {
        Store.User user;
        try {
            user = store.users.get(Long.parseLong(r.param("id")));
        } catch (NumberFormatException e) {
            user = null;
        }
        String token = r.param("login_token");
        if (user == null || user.loginLinkToken == null || !user.loginLinkToken.equals(token)) {
            server.send(r, 401, BackendServer.error("invalid login link"));
            return;
        }
        user.loginLinkToken = null;
        server.send(r, 200, created(user));
    }

    private void setPassword(BackendServer.Request r) throws IOException {
        String password = r.param("plain_password") != null ? r.param("plain_password") : r.param("password");
        if (password == null || password.isEmpty()) {
            server.send(r, 422, BackendServer.error("password is missing"));
            return;
        }
        r.user.password = password;
        r.user.passwordResetToken = null;
        server.send(r, 204, null);
    }

    private void cancelProgram(BackendServer.Request r) throws IOException {
        r.user.profile.addProperty("active_program", 0);
        r.user.profile.addProperty("cancel_reason", r.param("cancel_reason"));
        server.send(r, 204, null);
    }

    /** The program and the setup answers go on the profile and its plan starts today; the answer is the new coach. */
    private void enrollProgram(BackendServer.Request r) throws IOException {
        if (store.find("programs", String.valueOf(r.param("program_id"))) == null) {
            server.send(r, 422, BackendServer.error("unknown program_id " + r.param("program_id")));
            return;
        }
        JsonArray days = new JsonArray();
        for (String pair : new String(r.body, StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).startsWith("workout_days")) {
                days.add(Integer.parseInt(URLDecoder.decode(kv[1], StandardCharsets.UTF_8)));
            }
        }
        JsonObject coach;
        synchronized (store) {
            r.user.profile.addProperty("active_program", Long.parseLong(r.param("program_id")));
            r.user.profile.addProperty("week_starts_on_sunday", Boolean.parseBoolean(r.param("week_starts_on_sunday")));
            r.user.profile.add("workout_days", days);
            r.user.profile.addProperty("activity_level", Integer.parseInt(r.param("activity_level")));
            r.user.profile.addProperty("has_equipment", Boolean.parseBoolean(r.param("has_equipment")));
            r.user.programStart = new Date();
            ProgramHandler.schedule(store, r.user);
            coach = ProgramHandler.coachV2(store, r.user);
        }
        server.send(r, 200, coach);
    }

    private void updateProfile(BackendServer.Request r) throws IOException {
        JsonObject body = r.json();
        String email = Store.str(body, "email");
        Store.User owner = store.byEmail(email);
        if (owner != null && owner != r.user) {
            server.send(r, 422, BackendServer.error("email has already been taken"));
            return;
        }
        store.update(r.user, body);
        server.send(r, 200, store.userJson(r.user));
    }

    private void weights(BackendServer.Request r) throws IOException {
        JsonArray list = new JsonArray();
        synchronized (store) {
            r.user.weights.stream().sorted(Comparator.comparing(w -> Store.parseDate(Store.str(w, "created_at")))).forEach(list::add);
        }
        server.send(r, 200, list);
    }

    private void addWeight(BackendServer.Request r) throws IOException {
        JsonObject body = r.json();
        if (!body.has("value") || body.get("value").isJsonNull()) {
            server.send(r, 422, BackendServer.error("value is missing"));
            return;
        }
        JsonObject weight = new JsonObject();
        weight.add("value", body.get("value"));
        weight.addProperty("units", Store.str(body, "units").isEmpty() ? "kg" : Store.str(body, "units"));
        weight.addProperty("created_at", Store.iso(Store.parseDate(Store.str(body, "created_at"))));
        synchronized (store) {
            r.user.weights.add(weight);
            r.user.profile.add("weight", body.get("value"));
        }
        server.send(r, 201, null);
    }

    /** Where and how to upload a profile image: this server's root, with a one-time ticket. */
    private void uploadSettings(BackendServer.Request r) throws IOException {
        String ticket = UUID.randomUUID().toString();
        String prefix = "user-" + r.user.id + "-" + ticket.substring(0, 8) + "-";
        synchronized (store) {
            store.uploadTickets.put(ticket, prefix);
        }
        JsonObject headers = new JsonObject();
        headers.addProperty("key", prefix + "${filename}");
        headers.addProperty("ticket", ticket);
        JsonObject json = new JsonObject();
        json.addProperty("maxsize", 5 * 1024 * 1024);
        json.addProperty("key_prefix", prefix);
        json.add("headers", headers);
        json.addProperty("url", server.baseUrl());
        server.send(r, 201, json);
    }

    /** POST / (multipart): stores the "file" part under "key" if the "ticket" part is valid. */
    void upload(BackendServer.Request r) throws IOException {
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            server.send(r, 400, BackendServer.error("multipart body expected"));
            return;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        String key = null, ticket = null, fileName = null;
        byte[] file = null;
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (filename.find()) {
                fileName = filename.group(1);
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name.group(1).equals("key")) {
                key = value;
            } else if (name.group(1).equals("ticket")) {
                ticket = value;
            }
        }
        synchronized (store) {
            String prefix = ticket == null ? null : store.uploadTickets.remove(ticket);
            if (prefix == null || key == null || !key.startsWith(prefix) || file == null) {
                server.send(r, 403, BackendServer.error("upload refused"));
                return;
            }
            store.uploads.put(key.replace("${filename}", fileName), file);
        }
        server.send(r, 204, null);
    }

    /** Makes an uploaded file (key prefix + file name) the account's profile image. */
    private void linkImage(BackendServer.Request r) throws IOException {
        JsonObject body = r.json();
        String key = Store.str(body, "s3_key_prefix") + Store.str(body, "original_filename");
        synchronized (store) {
            if (!store.uploads.containsKey(key) || !key.startsWith("user-" + r.user.id + "-")) {
                server.send(r, 422, BackendServer.error("no such upload"));
                return;
            }
            JsonObject image = new JsonObject();
            image.addProperty("id", store.nextId());
            image.addProperty("title", Store.str(body, "original_filename"));
            image.addProperty("aspect_ratio", 1.0);
            image.addProperty("large_url", "uploads/" + key);
            image.addProperty("original_url", "uploads/" + key);
            r.user.image = image;
        }
        server.send(r, 201, null);
    }
}
