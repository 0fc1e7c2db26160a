package app.reflection;

import app.records.RecordSupport;

import java.lang.reflect.Constructor;

public final class ReflectionSupport {
    public static final RecordSupport recordSupport = new RecordSupport(false);

    /** "Type(ParamType, ...)" for error messages. */
    public static String describe(Constructor constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            text.append(i == 0 ? "" : ", ").append(parameters[i].getSimpleName());
        }
        return text.append(')').toString();
    }
}
