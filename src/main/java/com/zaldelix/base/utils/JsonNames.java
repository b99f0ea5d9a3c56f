package com.zaldelix.base.utils;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import json.JsonField;
import json.JsonKey;

/**
 * The app's Gson: JSON names are read from @JsonKey / @JsonField on fields and on enum constants
 * (else the Java name).
 */
public final class JsonNames {
    /** Names fields by their annotation. */
    public static final FieldNamingStrategy NAMING = JsonNames::name;

    /** Writes and reads enum constants under their annotated names. */
    public static final TypeAdapterFactory ENUMS = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (!Enum.class.isAssignableFrom(raw) || raw == Enum.class) return null;
            if (!raw.isEnum()) raw = raw.getSuperclass(); // a constant with a body
            return new EnumAdapter<>(raw);
        }
    };

    private static final Gson GSON = builder().create();

    private JsonNames() {
    }

    /** A GsonBuilder set up with NAMING and ENUMS. */
    public static GsonBuilder builder() {
        return new GsonBuilder().setFieldNamingStrategy(NAMING).registerTypeAdapterFactory(ENUMS);
    }

    public static Gson gson() {
        return GSON;
    }

    public static String name(Field field) {
        JsonKey key = field.getAnnotation(JsonKey.class);
        if (key != null) return key.value();
        JsonField jsonField = field.getAnnotation(JsonField.class);
        return jsonField != null ? jsonField.value() : field.getName();
    }

    private static final class EnumAdapter<T> extends TypeAdapter<T> {
        private final Map<String, Object> constants = new HashMap<>();
        private final Map<Object, String> names = new HashMap<>();

        EnumAdapter(Class<?> type) {
            for (Object constant : type.getEnumConstants()) {
                String name;
                try {
                    name = name(type.getField(((Enum<?>) constant).name()));
                } catch (NoSuchFieldException e) {
                    name = ((Enum<?>) constant).name();
                }
                constants.put(name, constant);
                names.put(constant, name);
            }
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            out.value(value == null ? null : names.get(value));
        }

        @SuppressWarnings("unchecked")
        @Override
        public T read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return (T) constants.get(in.nextString());
        }
    }
}
