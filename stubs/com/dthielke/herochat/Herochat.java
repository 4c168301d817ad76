// Stand-in for the Herochat plug-in: only its channel manager.
package com.dthielke.herochat;

public class Herochat {
	private static final ChannelManager channelManager = new ChannelManager();

	public static ChannelManager getChannelManager() {
		return channelManager;
	}
}
