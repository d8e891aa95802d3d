/*
 * Translates a PE player error code and its extra value into the player's own error code. It first
 * searches the PEErrorCode enum for a direct mapping and returns it if it is positive. Otherwise
 * an if-chain keyed on the PE code picks a result from fixed tables keyed on the extra value. A PE
 * code that appears in neither place yields 1.
 */
package com.huawei.playerinterface;

import com.huawei.PEPlayerInterface.PEErrorCode;
import com.huawei.dmpbase.PlayerLog;

public class HSSPlayer
{
    private static final int ROOT_DECRYPT_ERROR = 33583906;//ca root cover error code
    private static final String TAG = "HAPlayer_HSSPlayer";

    private HSSPlayer()
    {

    }

    public static int switchPEcode2Hacode(int peErrorcode, int extra){

        PlayerLog.d(TAG,"switchPEcode2Hacode:" + "peErrorcode = " + peErrorcode);
        // Remains -1 when no enum entry matches; a matching entry whose mapped code is zero or
        // negative also leaves a non-positive value here.
        int haErrorcode = -1;
        //HSS/HLS player error code mapping
        PEErrorCode[] values = PEErrorCode.values();
        for (PEErrorCode codeEnum : values)
        {
            if (codeEnum.getPeErroCode() == peErrorcode)
            {
                haErrorcode = codeEnum.getDmpPlayerCode();
                break;
            }
        }
        // Only positive codes count as a direct mapping; anything else goes through the fallback
        // tables below.
        if(haErrorcode > 0) {
            PlayerLog.d(TAG,"switchPEcode2Hacode:" + "haErrorCode = " + haErrorcode);
            return haErrorcode;
        }else{
            // no direct mapping: derive the code from the PE error and its extra value
            if (peErrorcode == PEErrorCode.PE_ERROR_EXTERNAL.getPeErroCode())
            {
                // The CA root error extra gives 111, the other listed extra gives 200001, and
                // every other extra gives 109.
                if (extra == ROOT_DECRYPT_ERROR) {
                    haErrorcode = 111;
                } else if(extra == 374134167){
                    haErrorcode= 200001;
                }else{
                    haErrorcode = 109;
                }
            }
            else if (peErrorcode == PEErrorCode.PE_ERROR_SEEK_FAILED.getPeErroCode())
            {
                // There is no default assignment, so an unlisted extra keeps the non-positive
                // value left by the lookup, normally -1.
                switch (extra)
                {
                    case 490833501:
                        haErrorcode = 113;
                        break;
                    case 490841693:
                        haErrorcode = 114;
                        break;
                    case 490854283:
                        haErrorcode = 115;
                        break;
                    default:
                }
            }
            else if (peErrorcode == PEErrorCode.PE_ERROR_IO_TIMEOUT.getPeErroCode())
            {
                // For example, extra 3003 gives 118, while an unlisted extra such as 9999 gives
                // 104.
                switch (extra)
                {
                    case 3000:
                        haErrorcode = 135;
                        break;
                    case 3001:
                        haErrorcode = 126;
                        break;
                    case 3002:
                        haErrorcode = 129;
                        break;
                    case 3003:
                        haErrorcode = 118;
                        break;
                    case 3004:
                        haErrorcode = 119;
                        break;
                    case 3005:
                        haErrorcode = 120;
                        break;
                    default:
                        haErrorcode = 104;
                        break;
                }
            }
            else if (peErrorcode == PEErrorCode.PE_ERROR_PROTOCOL_SPEC.getPeErroCode())
            {
                // Extras 4000 to 4004 map to the listed codes; any other extra gives 105.
                switch (extra)
                {
                    case 4000:
                        haErrorcode = 134;
                        break;
                    case 4001:
                        haErrorcode = 127;
                        break;
                    case 4002:
                        haErrorcode = 117;
                        break;
                    case 4003:
                        haErrorcode = 121;
                        break;
                    case 4004:
                        haErrorcode = 122;
                        break;
                    default:
                        haErrorcode = 105;
                }
            }
            else if (peErrorcode == PEErrorCode.PE_ERROR_INVALID_STREAM.getPeErroCode())
            {
                switch (extra)
                {
                    case 206431262:
                        haErrorcode = 124;
                        break;
                    case 410887070:
                        haErrorcode = 128;
                        break;
                    default:
                        haErrorcode = 132;
                }
            }
            else if (peErrorcode == PEErrorCode.PE_ERROR_IO_FAILED.getPeErroCode())
            {
                // This and the decryptor branch can both produce 201001 and 201002, but from
                // different extra values.
                switch (extra)
                {
                    case 327276374:
                        haErrorcode = 201002;
                        break;
                    case 409261854:
                        haErrorcode = 201001;
                        break;
                    default:
                        haErrorcode = 103;
                        break;
                }
            }
            else if (peErrorcode == PEErrorCode.PE_ERROR_DECRYPTOR_FAILED.getPeErroCode())
            {
                switch (extra)
                {
                    // For example, DECRYPTOR_FAILED with extra 21 gives 201001, and with extra 22
                    // gives 201002.
                    case 21:
                        haErrorcode = 201001;
                        break;
                    case 22:
                        haErrorcode = 201002;
                        break;
                    default:
                        haErrorcode = 107;
                }
            }
            else
            {
                // Any PE code without a positive direct mapping that is not handled above becomes
                // 1.
                haErrorcode = 1;
            }
        }
        PlayerLog.d(TAG,"switchPEcode2Hacode:" + "haErrorCode = " + haErrorcode);
        return haErrorcode;

    }


}
