/*
 * Fixes how packet types are numbered on the wire. A type's id is its position in the list plus
 * one, and the encoder and decoder share that numbering through the single instance. Inserting
 * into or reordering the list changes the ids, so both ends must use the same list.
 */
package com.elnorix.networking.handler;

import com.elnorix.networking.packets.Packet;
import com.elnorix.networking.packets.PacketAESKey;
import com.elnorix.networking.packets.PacketDataContainer;
import com.elnorix.networking.packets.PacketInfo;
import com.elnorix.networking.packets.PacketKick;
import com.elnorix.networking.packets.PacketRSAKey;
import com.elnorix.networking.packets.PacketServerHash;

import io.netty.handler.codec.DecoderException;

import java.util.Arrays;
import java.util.List;

public class PacketInitialisation {

    private static final PacketInitialisation instance = new PacketInitialisation();
    /**
     * PacketRSAKey is id 1 and PacketDataContainer is id 6. Each listed class needs a public
     * no-argument constructor, because createPacket instantiates it reflectively.
     */
    private final List<Class<? extends Packet>> packets = Arrays.asList(PacketRSAKey.class, PacketAESKey.class, PacketInfo.class,
            PacketServerHash.class, PacketKick.class, PacketDataContainer.class);

    public static PacketInitialisation getInstance() {
        return instance;
    }

    public int getPacketId(Packet packet) {
        // indexOf returns -1 for an unlisted class, giving id 0. It matches exact classes only, so
        // a subclass doesn't get its parent's id.
        return packets.indexOf(packet.getClass()) + 1;
    }

    /**
     * Only data containers count as needing verification.
     */
    public boolean doesNeedVerify(Packet packet) {
        return packet instanceof PacketDataContainer;
    }

    public Packet createPacket(int id) throws ReflectiveOperationException {
        // An id outside 1 to 6 (for example 0 or 7) throws before the list is indexed, which ends
        // decoding of that frame.
        if (id < 1 || id > packets.size()) {
            throw new DecoderException("Unknown packet id: " + id);
        }
        return packets.get(id - 1).newInstance();
    }
}
