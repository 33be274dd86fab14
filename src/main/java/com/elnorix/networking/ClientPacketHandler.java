/*
 * Declares a hook for handling a received packet container, which does nothing unless overridden.
 */
package com.elnorix.networking;

import com.elnorix.networking.packets.PacketDataContainer;

public interface ClientPacketHandler {
	
	/**
	 * Handles the packet and calls method to respond properly
	 * 
	 * @param packet - Packet being proccessed
	 */
	default void handle(PacketDataContainer packet) { }

}
