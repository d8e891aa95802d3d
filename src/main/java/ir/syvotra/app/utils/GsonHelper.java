/*
 * Provides one shared Gson instance, created on first use, that writes every byte array as a
 * Base64 string and reads such strings back to bytes.
 */
package ir.syvotra.app.utils;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import ir.syvotra.app.NoProguard;

import java.lang.reflect.Type;

public class GsonHelper implements NoProguard
{
    private static final Object customGsonCreationKey = new Object();
    private static Gson customGson;

    public static Gson getCustomGson()
    {
        if (customGson == null) {
            // The check is repeated inside the lock so that two threads arriving together do not
            // each build an instance.
            synchronized (customGsonCreationKey) {
                if (customGson == null) {
                    // registerTypeHierarchyAdapter applies to byte[] values anywhere in a
                    // serialized object, in place of Gson's default of a JSON array of numbers.
                    customGson = new GsonBuilder()
                        .registerTypeHierarchyAdapter( byte[].class, new ByteArrayToBase64TypeAdapter() )
                        .create();
                }
            }
        }
        return customGson;
    }

    public static class ByteArrayToBase64TypeAdapter implements NoProguard,
                                                                JsonSerializer<byte[]>, JsonDeserializer<byte[]>
    {
        private ByteArrayToBase64TypeAdapter() {}

        @Override
        public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // NO_WRAP writes and expects a single line with no breaks. For example, the bytes 1,
            // 2, 3 encode to "AQID", and "AQID" decodes back to them. Base64.decode throws
            // IllegalArgumentException on malformed input.
            return Base64.decode( json.getAsString(), Base64.NO_WRAP );
        }

        @Override
        public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive( Base64.encodeToString( src, Base64.NO_WRAP ) );
        }
    }
}
