// Stand-in for the Adobe AIR runtime's FREObject (no registry serves it): carries a string.
package com.adobe.fre;

public class FREObject {

	private final String value;

	private FREObject(String value) {
		this.value = value;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	/**
	 * Never throws here, unlike AIR's.
	 */
	public String getAsString() {
		return value;
	}
}
