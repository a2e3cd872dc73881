package app.filter;

import app.json.JsonConvertible;

import java.util.UUID;

/**
 * Wraps a UUID so that it can be used as a key and serialized as its string form.
 */
public final class UuidKey implements JsonConvertible
{

	/**
	 * Constructs a UuidKey from a UUID
	 *
	 * @param uuid the UUID to use as the key
	 */
	public UuidKey(UUID uuid)
	{
		this.uuid = uuid;
		// The string form is built once. A null uuid throws NullPointerException here.
		uuidString = uuid.toString();
	}

	@Override
	public Object toJsonValue()
	{
		return uuidString;
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o){
			return true;
		} else if ((null != o)
				&& (UuidKey.class == o.getClass())) {
			// Equality and hashCode both rest only on the UUID, not on the cached string.
			return uuid.equals(((UuidKey) o).uuid);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return uuid.hashCode();
	}

	@Override
	public String toString()
	{
		return uuidString;
	}

	public final UUID uuid;
	public final String uuidString;
}
