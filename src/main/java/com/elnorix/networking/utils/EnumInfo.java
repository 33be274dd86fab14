/*
 * Status codes sent by PacketInfo as ordinals, so their order fixes their numbers.
 */
package com.elnorix.networking.utils;

public enum EnumInfo {
    ACCEEPTED_AESKEY, ACCEPTED_HASHJOIN, VERIFY_HASHJOIN_REQUEST
}
