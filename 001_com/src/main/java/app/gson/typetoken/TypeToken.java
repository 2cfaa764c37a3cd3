/*
 * Captures a generic type so it survives erasure. An anonymous subclass such as new
 * TypeToken<List<String>>(){} lets the protected constructor read the type argument from its
 * generic superclass, while fromClass and fromType wrap a known Type directly. Both paths
 * canonicalize the type through Gson's internal helpers and cache the raw class and hash code.
 * Equality compares only the canonical types.
 */
package app.gson.typetoken;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

    final Type type;
    final Class<? super T> rawType;
    final int hash;

    protected TypeToken() {
        type = getSuperclassTypeArgument(getClass());
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        hash = type.hashCode();
    }

    static Type getSuperclassTypeArgument(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // If TypeToken is extended without a type argument, the generic superclass is a plain
        // Class and there is nothing to capture.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken<?> && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    TypeToken(Type type) {
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public static <T> TypeToken<T> fromClass(Class<T> clas) {
        return new TypeToken<T>(clas);
    }

    public static TypeToken<?> fromType(Type type) {
        return new TypeToken<Object>(type);
    }

    public final Class<? super T> getRawType() {
        return rawType;
    }

    public final Type getType() {
        return type;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }


}
