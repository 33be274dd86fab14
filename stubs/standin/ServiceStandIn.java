// Stand-in for the mod's service. It cannot verify a hash join, so it kicks who asks for one.
package standin;

import com.elnorix.networking.handler.PacketDecoder;
import com.elnorix.networking.handler.PacketEncoder;
import com.elnorix.networking.handler.PacketPrepender;
import com.elnorix.networking.packets.Packet;
import com.elnorix.networking.packets.PacketAESKey;
import com.elnorix.networking.packets.PacketDataContainer;
import com.elnorix.networking.packets.PacketInfo;
import com.elnorix.networking.packets.PacketKick;
import com.elnorix.networking.packets.PacketRSAKey;
import com.elnorix.networking.packets.PacketServerHash;
import com.elnorix.networking.utils.CryptionUtils;
import com.elnorix.networking.utils.EnumDisconnection;
import com.elnorix.networking.utils.EnumInfo;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

/**
 * initChannel makes one instance per connection, so each connection has its own key pair while all
 * share the users list. On connect the RSA public key goes out, and the client's AES key and IV
 * come back encrypted under it. After a plain acknowledgement both directions switch to AES and a
 * server hash is sent. A hash-join verification request gets a kick; a data container gets back
 * the subset of its ids that are users.
 */
public class ServiceStandIn extends SimpleChannelInboundHandler<Packet> {

    /**
     * Ids counted as mod users, filled once in start and only read afterwards.
     */
    private final List<Long> users;
    /**
     * Set in channelActive, which Netty calls before any read on the channel, and used to open the
     * AES key packet.
     */
    private KeyPair keyPair;

    private ServiceStandIn(List<Long> users) {
        this.users = users;
    }

    /**
     * Copies the varargs into a list. sync waits for the bind, so a port already in use fails
     * here, inside Launcher.start, and not later.
     */
    public static void start(int port, long... users) throws Exception {
        List<Long> known = new ArrayList<>();
        for (long user : users) {
            known.add(user);
        }
        new ServerBootstrap().group(new NioEventLoopGroup(1)).channel(NioServerSocketChannel.class).childHandler(new ChannelInitializer<Channel>() {
            @Override
            protected void initChannel(Channel channel) {
                channel.pipeline().addLast(new PacketPrepender(), new PacketDecoder(), new PacketEncoder(), new ServiceStandIn(known));
            }
        }).bind("localhost", port).sync();
        System.out.println("[Service] Listening on localhost:" + port);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A fresh 1024-bit pair for every connection.
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
        // getEncoded gives the public key in X.509 form.
        ctx.writeAndFlush(new PacketRSAKey(keyPair.getPublic().getEncoded()));
        System.out.println("[Service] Sent RSA key");
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Packet packet) throws Exception {
        if (packet instanceof PacketAESKey) {
            // The JDK's default for "RSA" is RSA/ECB/PKCS1Padding. The key and the IV are
            // decrypted separately, and doFinal leaves the cipher ready for the second call.
            Cipher rsa = Cipher.getInstance("RSA");
            rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            byte[] key = rsa.doFinal(((PacketAESKey) packet).getKey()), iv = rsa.doFinal(((PacketAESKey) packet).getIv());
            // still plain: written before the switch
            ctx.writeAndFlush(new PacketInfo(EnumInfo.ACCEEPTED_AESKEY));
            // Both directions use the one key and IV from the packet, so the server hash below is
            // the first encrypted packet.
            ctx.pipeline().get(PacketDecoder.class).activateDecryption(CryptionUtils.generateCipher(key, Cipher.DECRYPT_MODE, iv));
            ctx.pipeline().get(PacketEncoder.class).activateEncryption(CryptionUtils.generateCipher(key, Cipher.ENCRYPT_MODE, iv));
            // 64 random bits in hex: up to 16 digits, fewer when the top digits are zero, because
            // toString drops leading zeros.
            ctx.writeAndFlush(new PacketServerHash(new BigInteger(64, new SecureRandom()).toString(16)));
            System.out.println("[Service] AES on, sent server hash");
        } else if (packet instanceof PacketInfo && ((PacketInfo) packet).getInfo() == EnumInfo.VERIFY_HASHJOIN_REQUEST) {
            // The CLOSE listener shuts the channel only after the kick is written, so the client
            // receives it first.
            ctx.writeAndFlush(new PacketKick(EnumDisconnection.CRACKED_PLAYER)).addListener(ChannelFutureListener.CLOSE);
            System.out.println("[Service] Hash join unverifiable: kicked");
        } else if (packet instanceof PacketKick) {
            // The client's own kick: the channel closes with no reply.
            ctx.close();
            System.out.println("[Service] Client left: " + ((PacketKick) packet).getDisconnect());
        } else if (packet instanceof PacketDataContainer) {
            // Copied because retainAll changes the list it is called on. The order and repeats of
            // the request are kept: for example, [x, y, x] with users [x] gives [x, x]. A packet
            // that matches none of these branches gets no answer.
            List<Long> using = new ArrayList<>(((PacketDataContainer) packet).getData());
            using.retainAll(users);
            ctx.writeAndFlush(new PacketDataContainer(using));
            System.out.println("[Service] Indication answered: " + using);
        }
    }
}
