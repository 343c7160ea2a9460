/*
 * Serializes any object to MessagePack bytes and back by way of a Gson JSON tree. write turns the
 * bean into a tree with Gson, and pack walks that tree recursively, emitting maps, arrays, nil,
 * booleans, strings and numbers. read unpacks one MessagePack value, renders it as JSON text, and
 * lets Gson build the requested class from it. Both directions share the one Gson held by the
 * shared object that getInstance returns.
 */
package com.jalvotra.point.remote;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.MessageUnpacker;

import java.io.IOException;
import java.util.Map;

/** Beans as MessagePack, field by field as Gson names them. */
public class MsgPackStorageUtils {
    private static final MsgPackStorageUtils instance = new MsgPackStorageUtils();

    private final Gson gson = new Gson();

    public static MsgPackStorageUtils getInstance() {
        return instance;
    }

    public byte[] write(Object bean) {
        try (MessageBufferPacker packer = MessagePack.newDefaultBufferPacker()) {
            pack(packer, gson.toJsonTree(bean));
            return packer.toByteArray();
        } catch (IOException e) {
            // Packing into memory does no I/O.
            throw new IllegalStateException(e);
        }
    }

    public <T> T read(byte[] data, Class<T> type) throws IOException {
        try (MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(data)) {
            // Only the first MessagePack value in data is read; any bytes after it are ignored.
            return gson.fromJson(unpacker.unpackValue().toJson(), type);
        }
    }

    private static void pack(MessagePacker packer, JsonElement element) throws IOException {
        if (element.isJsonObject()) {
            // The header carries the entry count, so exactly that many key and value pairs must
            // follow it, with each key written as a string.
            packer.packMapHeader(element.getAsJsonObject().size());
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                packer.packString(entry.getKey());
                pack(packer, entry.getValue());
            }
        } else if (element.isJsonArray()) {
            packer.packArrayHeader(element.getAsJsonArray().size());
            for (JsonElement item : element.getAsJsonArray()) {
                pack(packer, item);
            }
        } else if (element.isJsonNull()) {
            packer.packNil();
        } else {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                packer.packBoolean(primitive.getAsBoolean());
            } else if (primitive.isString()) {
                packer.packString(primitive.getAsString());
            } else if (primitive.getAsNumber() instanceof Double || primitive.getAsNumber() instanceof Float) {
                packer.packDouble(primitive.getAsDouble());
            } else {
                packer.packLong(primitive.getAsLong());
            }
        }
    }
}
