/*
 * Holds a device's identifiers, token, creation time and a checksum over them; DeviceRecordCache
 * fills it through package-private setters, while other code reads the public getters.
 */
package unnamed;

public class DeviceRecord {

	private String deviceId = "";


	private String installId = "";


	private String deviceKey = "";


	private String token = "";


	private long timestamp = 0L;


	/**
	 * Adler32 value over the other five fields, set last by DeviceRecordCache; zero until then.
	 */
	private long checksum = 0L;


	long getChecksum() {
		return this.checksum;
	}


	void setChecksum(long value) {
		this.checksum = value;
	}


	long getTimestamp() {
		return this.timestamp;
	}


	void setTimestamp(long value) {
		this.timestamp = value;
	}


	public String getDeviceId() {
		return this.deviceId;
	}


	void setDeviceId(String value) {
		this.deviceId = value;
	}


	public String getInstallId() {
		return this.installId;
	}


	void setInstallId(String value) {
		this.installId = value;
	}


	public String getDeviceKey() {
		return this.deviceKey;
	}


	void setDeviceKey(String value) {
		this.deviceKey = value;
	}


	public String getToken() {
		return this.token;
	}


	void setToken(String value) {
		this.token = value;
	}

};
