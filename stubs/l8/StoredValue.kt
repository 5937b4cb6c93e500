// Stand-in for in-app messaging's stored value (not served): a value read from or written to its store.
package l8

class StoredValue(val value: Any?)
