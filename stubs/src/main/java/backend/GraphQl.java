// Backend stand-in: the small GraphQL reader and executor of the app's own backend replacement.
// It reads the query document that the app's Apollo client sends (operations, fragments, aliases,
// arguments, variables) and answers each selection set from the JSON that a root resolver returns.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GraphQl {

    /** Answers one root field from its arguments, with the variables already put in. */
    interface RootResolver {
        JsonElement resolve(String field, JsonObject args);
    }

    /** A field, a fragment spread (name set) or an inline fragment (typeCondition set). */
    static final class Selection {
        String alias, name, spread, typeCondition;
        final Map<String, Object> args = new LinkedHashMap<>();
        List<Selection> children;
    }

    static final class Document {
        String operationType;
        List<Selection> operation;
        final Map<String, String> fragmentTypes = new HashMap<>();
        final Map<String, List<Selection>> fragments = new HashMap<>();
    }

    private final List<String> tokens = new ArrayList<>();
    private int pos;

    private GraphQl(String text) {
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c) || c == ',') {
                i++;
            } else if (c == '#') {
                while (i < text.length() && text.charAt(i) != '\n') i++;
            } else if (c == '"') {
                int j = i + 1;
                StringBuilder s = new StringBuilder("\"");
                while (text.charAt(j) != '"') {
                    if (text.charAt(j) == '\\') j++;
                    s.append(text.charAt(j++));
                }
                tokens.add(s.toString());
                i = j + 1;
            } else if (c == '.' && text.startsWith("...", i)) {
                tokens.add("...");
                i += 3;
            } else if (Character.isLetterOrDigit(c) || c == '_' || c == '-') {
                int j = i;
                while (j < text.length() && (Character.isLetterOrDigit(text.charAt(j))
                        || "_.-".indexOf(text.charAt(j)) >= 0)) j++;
                tokens.add(text.substring(i, j));
                i = j;
            } else {
                tokens.add(String.valueOf(c));
                i++;
            }
        }
    }

    /** Reads a whole document: the first operation and every fragment definition. */
    static Document parse(String text) {
        GraphQl p = new GraphQl(text);
        Document doc = new Document();
        while (p.pos < p.tokens.size()) {
            String word = p.next();
            if (word.equals("fragment")) {
                String name = p.next();
                p.expect("on");
                doc.fragmentTypes.put(name, p.next());
                doc.fragments.put(name, p.selectionSet());
            } else {
                boolean shorthand = word.equals("{");
                if (shorthand) p.pos--;
                else while (!p.peek().equals("{")) {
                    // Variable definitions, with any default values, are skipped here, so a
                    // default never applies and a variable absent from the request becomes JSON
                    // null in substitute; a GraphQL server fills in the declared default.
                    if (p.peek().equals("(")) p.skipBalanced("(", ")");
                    else p.next();
                }
                List<Selection> set = p.selectionSet();
                // Only the first operation in the document is kept, and later ones are read and
                // dropped; a GraphQL server given several operations runs the one named by
                // operationName and rejects the request without it.
                if (doc.operation == null) {
                    doc.operationType = shorthand ? "query" : word;
                    doc.operation = set;
                }
            }
        }
        if (doc.operation == null) throw new IllegalArgumentException("no operation in the document");
        return doc;
    }

    private String next() {
        if (pos >= tokens.size()) throw new IllegalArgumentException("unexpected end of the document");
        return tokens.get(pos++);
    }

    private String peek() {
        return pos < tokens.size() ? tokens.get(pos) : "";
    }

    private void expect(String token) {
        String t = next();
        if (!t.equals(token)) throw new IllegalArgumentException("expected " + token + " but read " + t);
    }

    private void skipBalanced(String open, String close) {
        int depth = 0;
        do {
            String t = next();
            if (t.equals(open)) depth++;
            else if (t.equals(close)) depth--;
        } while (depth > 0);
    }

    private List<Selection> selectionSet() {
        expect("{");
        List<Selection> set = new ArrayList<>();
        while (!peek().equals("}")) {
            Selection s = new Selection();
            if (peek().equals("...")) {
                pos++;
                if (peek().equals("on")) {
                    pos++;
                    s.typeCondition = next();
                    s.children = selectionSet();
                } else {
                    s.spread = next();
                }
            } else {
                s.name = next();
                if (peek().equals(":")) {
                    pos++;
                    s.alias = s.name;
                    s.name = next();
                }
                if (peek().equals("(")) {
                    pos++;
                    while (!peek().equals(")")) {
                        String arg = next();
                        expect(":");
                        s.args.put(arg, value());
                    }
                    pos++;
                }
                if (peek().equals("{")) s.children = selectionSet();
            }
            set.add(s);
        }
        pos++;
        return set;
    }

    /** A literal, a $variable (kept as "$name") or an enum name; lists and objects nest. */
    private Object value() {
        String t = next();
        if (t.equals("$")) return "$" + next();
        if (t.equals("[")) {
            List<Object> list = new ArrayList<>();
            while (!peek().equals("]")) list.add(value());
            pos++;
            return list;
        }
        if (t.equals("{")) {
            Map<String, Object> map = new LinkedHashMap<>();
            while (!peek().equals("}")) {
                String key = next();
                expect(":");
                map.put(key, value());
            }
            pos++;
            return map;
        }
        if (t.startsWith("\"")) return new JsonPrimitive(t.substring(1));
        if (t.equals("true") || t.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(t));
        if (t.equals("null")) return JsonNull.INSTANCE;
        // Every number literal is held as a double, so an argument 5 reaches the resolver as 5.0,
        // whereas a GraphQL server coerces it to the argument's declared Int or Float type.
        if (Character.isDigit(t.charAt(0)) || t.charAt(0) == '-') return new JsonPrimitive(Double.parseDouble(t));
        return new JsonPrimitive(t);
    }

    /** Runs the operation: each root field goes to the resolver, the rest is read from its JSON. */
    static JsonObject execute(Document doc, JsonObject variables, RootResolver resolver) {
        JsonObject data = new JsonObject();
        for (Selection s : flatten(doc, doc.operation, null)) {
            JsonObject args = new JsonObject();
            s.args.forEach((k, v) -> args.add(k, substitute(v, variables)));
            JsonElement value = resolver.resolve(s.name, args);
            data.add(s.alias != null ? s.alias : s.name, select(doc, value, s, s.name));
        }
        return data;
    }

    private static JsonElement substitute(Object v, JsonObject variables) {
        if (v instanceof String) {
            JsonElement e = variables.get(((String) v).substring(1));
            return e == null ? JsonNull.INSTANCE : e;
        }
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) v) a.add(substitute(o, variables));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            ((Map<?, ?>) v).forEach((k, x) -> o.add((String) k, substitute(x, variables)));
            return o;
        }
        return (JsonElement) v;
    }

    /** The selection of one field; an object without __typename takes its fragment's type, else FieldType. */
    private static JsonElement select(Document doc, JsonElement value, Selection field, String parentField) {
        if (value == null || value.isJsonNull()) return JsonNull.INSTANCE;
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) out.add(select(doc, e, field, parentField));
            return out;
        }
        if (field.children == null || !value.isJsonObject()) return value;
        JsonObject source = value.getAsJsonObject();
        String typename = source.has("__typename") ? source.get("__typename").getAsString() : null;
        for (Selection s : field.children) {
            if (typename == null && s.spread != null) typename = doc.fragmentTypes.get(s.spread);
            if (typename == null && s.typeCondition != null) typename = s.typeCondition;
        }
        // With no __typename in the JSON and no fragment to take it from, the type name is built
        // from the field name, so a field user yields UserType; a GraphQL server reports the
        // object's schema type instead.
        if (typename == null) typename = Character.toUpperCase(parentField.charAt(0)) + parentField.substring(1) + "Type";
        JsonObject out = new JsonObject();
        for (Selection s : flatten(doc, field.children, typename)) {
            String key = s.alias != null ? s.alias : s.name;
            if (s.name.equals("__typename")) out.addProperty(key, typename);
            else merge(out, key, select(doc, source.get(s.name), s, s.name));
        }
        return out;
    }

    /** A field selected twice (once in a fragment, say) gets the union of both selections. */
    private static void merge(JsonObject out, String key, JsonElement value) {
        JsonElement old = out.get(key);
        if (old != null && old.isJsonObject() && value.isJsonObject()) {
            value.getAsJsonObject().entrySet().forEach(e -> merge(old.getAsJsonObject(), e.getKey(), e.getValue()));
        } else if (old != null && old.isJsonArray() && value.isJsonArray() && old.getAsJsonArray().size() == value.getAsJsonArray().size()) {
            for (int i = 0; i < value.getAsJsonArray().size(); i++) {
                JsonObject holder = new JsonObject();
                holder.add("v", old.getAsJsonArray().get(i));
                merge(holder, "v", value.getAsJsonArray().get(i));
            }
        } else {
            out.add(key, value);
        }
    }

    /** The fields of a selection set, with the fragments that apply to the type spread in. */
    private static List<Selection> flatten(Document doc, List<Selection> set, String typename) {
        List<Selection> fields = new ArrayList<>();
        for (Selection s : set) {
            if (s.name != null) {
                fields.add(s);
            } else if (s.spread != null) {
                List<Selection> fragment = doc.fragments.get(s.spread);
                if (fragment == null) throw new IllegalArgumentException("unknown fragment " + s.spread);
                if (typename == null || doc.fragmentTypes.get(s.spread).equals(typename)) {
                    fields.addAll(flatten(doc, fragment, typename));
                }
            } else if (typename == null || s.typeCondition.equals(typename)) {
                fields.addAll(flatten(doc, s.children, typename));
            }
        }
        return fields;
    }
}
