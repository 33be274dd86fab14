/*
 * Runs the client side of a connection handshake, then passes ordinary packets on. An RSA key
 * packet (id 1) makes it create an AES key and IV, build a cipher pair and send both back
 * RSA-encrypted. A key-accepted info packet (id 3) switches the pipeline's encoder and decoder to
 * those ciphers. A server hash (id 4) is used to join the session service and ask the server to
 * check that join, and a join-accepted info marks the client verified.
 */
package com.elnorix.networking.handler;

import com.elnorix.networking.NettyClient;
import com.elnorix.networking.packets.Packet;
import com.elnorix.networking.packets.PacketAESKey;
import com.elnorix.networking.packets.PacketInfo;
import com.elnorix.networking.packets.PacketKick;
import com.elnorix.networking.packets.PacketRSAKey;
import com.elnorix.networking.packets.PacketServerHash;
import com.elnorix.networking.utils.CryptionUtils;
import com.elnorix.networking.utils.EnumDisconnection;
import com.elnorix.networking.utils.EnumInfo;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.net.Proxy;
import java.security.PublicKey;
import java.util.UUID;

import javax.crypto.Cipher;

public class PacketHandler extends SimpleChannelInboundHandler<Packet> {
	
	private NettyClient client;
	private PublicKey publicKey;
	private String serverHash;
	/**
	 * These are set only while handling the RSA key packet and are read when the key-accepted info
	 * arrives, so that info must follow the key packet.
	 */
	private Cipher encryptCipher, decryptCipher;

	
	public PacketHandler(NettyClient client) {
		this.client = client;
	}
	

	@Override
	protected void channelRead0(ChannelHandlerContext ctx, Packet packet) throws Exception {
		// Packets that need verification reach their own handle method only once the client is
		// verified, and before that they close the connection. All other packets fall through to
		// the handshake steps below.
		if(PacketInitialisation.getInstance().doesNeedVerify(packet) && client.isVerified()) {
			packet.handle(this.client);
			return;
		} else {
			if(PacketInitialisation.getInstance().doesNeedVerify(packet)) {
				System.out.println("[CM SERVICE] Server tried to send non verified packets");
				client.disconnect();
				return;
			}
		}
		int packet_id = PacketInitialisation.getInstance().getPacketId(packet);
		if(packet_id == 1) {
			PacketRSAKey packetRSA = (PacketRSAKey) packet;
			publicKey = CryptionUtils.decodePublicKey(packetRSA.getPublicKey());
			byte[] key = CryptionUtils.generateAesKey();
			byte[] iv = CryptionUtils.generateIV();
			// Both directions use the same key and IV, so the server can rebuild the matching pair
			// from the two RSA-encrypted values sent below.
			encryptCipher = CryptionUtils.generateCipher(key, Cipher.ENCRYPT_MODE, iv);
			decryptCipher = CryptionUtils.generateCipher(key, Cipher.DECRYPT_MODE, iv);
			client.sendAsync(new PacketAESKey(CryptionUtils.encryptRSA(key, publicKey), CryptionUtils.encryptRSA(iv, publicKey)));
		}
		if(packet_id == 3) {
			PacketInfo packetInfo = (PacketInfo) packet;
			if(packetInfo.getInfo() == EnumInfo.ACCEEPTED_AESKEY) {
				PacketDecoder decoder = ctx.pipeline().get(PacketDecoder.class);
				PacketEncoder encoder = ctx.pipeline().get(PacketEncoder.class);
				// Encryption starts only after the server confirms it has the key, so the
				// handshake packets before this point are not encrypted by these ciphers.
				decoder.activateDecryption(decryptCipher);
				encoder.activateEncryption(encryptCipher);
			}
			if(packetInfo.getInfo() == EnumInfo.ACCEPTED_HASHJOIN) {
				client.setVerified(true);
				System.out.println("[CM SERVICE] Server verified client!");
			}
		}
		if(packet_id == 4) {
			PacketServerHash packetHash = (PacketServerHash) packet;
			serverHash = packetHash.getServerHash();
			try {
				MinecraftSessionService msService = new YggdrasilAuthenticationService(Proxy.NO_PROXY, UUID.randomUUID().toString()).createMinecraftSessionService();
				// A rejected join throws, and the client is then kicked as an unauthenticated
				// player. The verify request below is sent in either case.
				msService.joinServer(new GameProfile(client.getPlayerUUID(), client.getPlayerName()), client.getPlayerToken(), serverHash);
			} catch (Exception e) {
				System.out.println("[CM SERVICE] Client's using cracked");
				client.send(new PacketKick(EnumDisconnection.CRACKED_PLAYER));
				client.setKicked(true);
				client.disconnect();
			}
			client.sendAsync(new PacketInfo(EnumInfo.VERIFY_HASHJOIN_REQUEST));
		}
		if(packet_id == 5) {
			PacketKick packetKick = (PacketKick) packet;
			// This records the kick and logs its reason, but this handler does not close the
			// channel for it.
			client.setKicked(true);
			System.out.println("[CM SERVICE] Client kicked for: " + packetKick.getDisconnect().getMessage());
		}
	}
	
	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
		// Any error in the pipeline is printed and ends the connection rather than being passed
		// further along.
		cause.printStackTrace();
		this.client.disconnect();
	}

}
