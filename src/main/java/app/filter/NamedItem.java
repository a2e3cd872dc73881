/*
 * Contract for objects that report a String label on request.
 */
package app.filter;

public interface NamedItem
{
	public String getLabel();
}
