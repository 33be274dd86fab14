/*
 * Splits the incoming byte stream into frames, each preceded by a VarInt length, and passes each
 * frame on as its own buffer. The reading and leftBytes fields keep a length across calls, so a
 * frame split over several network reads is finished on a later call.
 */
package com.elnorix.networking.handler;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.DecoderException;

import java.util.List;

public class PacketPrepender extends ByteToMessageDecoder{

	private boolean reading;//Are we currently reading data?
	private int leftBytes;//Bytes to read for current cached data
	private byte[] byteCache;//Current data we are reading
	
	@Override
	protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
		//Read the packet bytes VarInt specifies how many bytes we are going to be reading in order to read the actual packet
		PacketBuf buf = new PacketBuf(in);
		
		while(in.readableBytes() > 0) {//While there are bytes to read in the byte buffer
			if(!reading) {
				//Wait until the whole length VarInt has arrived
				int end = in.readerIndex();
				// A length byte with its high bit set is followed by another. With only 0x85
				// buffered, the scan reaches the writer index and the method returns without
				// consuming anything.
				while(end < in.writerIndex() && (in.getByte(end) & 0x80) != 0) {
					end++;
				}
				if(end == in.writerIndex()) {
					return;
				}
				initiateReading(buf);
			}
			//Wait until the whole packet has arrived, the decoder keeps the received bytes
			if(in.readableBytes() < leftBytes) {
				// Nothing is consumed here, so ByteToMessageDecoder keeps the bytes, and reading
				// stays true so the length is not read again.
				return;
			}
			byteCache = new byte[leftBytes];
			in.readBytes(byteCache);
			leftBytes = 0;
			reading = false;
			//There is no more data to cache, add it forward
			out.add(Unpooled.wrappedBuffer(byteCache));
		}
	}
	/**
	 * Read the length of the next packet
	 */
	private void initiateReading(PacketBuf buf) {
		int length = buf.readVarInt();
		if(length < 0) {
			throw new DecoderException("Invalid packet length: " + length);
		}
		leftBytes = length;
		reading = true;
	}

}
