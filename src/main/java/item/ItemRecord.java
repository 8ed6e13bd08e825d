/*
 * Holds one item's name, label, URL, path and count in public, mutable fields, with getters only
 * for path and URL.
 */
package item;

public final class ItemRecord {
	
	public String name;
	public String label;
	public String url;
	public String path;
	/**
	 * Boxed Integer, so the count may be null.
	 */
	public Integer count;
	
	public ItemRecord( String name, String label, String url, String path, Integer count )	{
		this.name = name;
		this.label = label;
		this.url = url;
		this.path = path;
		this.count = count;
	}
	
	public final String getPath() {
		return path;
	}
	
	public final String getUrl() {
		return url;
	}


}
