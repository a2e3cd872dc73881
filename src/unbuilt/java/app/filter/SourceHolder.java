/*
 * Holds one DataSource reference, assigned once in the constructor and final.
 */
package app.filter;

final public class SourceHolder {
	final public DataSource source;

	public SourceHolder(DataSource source) {
		this.source = source;
	}
}
