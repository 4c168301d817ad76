// Stand-in for Herochat's ChannelManager: only the standard format, set by the host's part.
package com.dthielke.herochat;

public class ChannelManager {
	private String standardFormat = "";

	public String getStandardFormat() {
		return standardFormat;
	}

	public void setStandardFormat(String standardFormat) {
		this.standardFormat = standardFormat;
	}
}
