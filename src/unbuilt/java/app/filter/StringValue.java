/*
 * Wraps a String as a JsonConvertible, so that the JSON value and the text form both return the
 * held string.
 */
package app.filter;

import app.json.JsonConvertible;

final public class StringValue implements JsonConvertible
{
    public final String value;

    public StringValue(String value)
    {
        this.value = value;
    }

    @Override public Object toJsonValue()
    {
        return value;
    }

    @Override public String toString()
    {
        return value;
    }

}
