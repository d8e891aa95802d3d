/*
 * Wraps a single shared simple-xml Persister in static helpers. They read beans from a string or a
 * stream with non-strict matching and write a bean out as UTF-8 bytes. Every read failure reaches
 * the caller as a PersistenceException, and every write failure as an IllegalArgumentException
 * that carries the cause.
 */
package com.huawei.ott.model.xml;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.PersistenceException;
import org.simpleframework.xml.core.Persister;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * simple-xml (de)serialization of the middleware beans.
 */
public final class SerializerService {

    private static final Serializer SERIALIZER = new Persister();

    private SerializerService() {
    }

    public static <T> T fromXml(Class<T> cls, String xml) throws PersistenceException {
        try {
            // false turns off strict mode, so XML elements without a matching field are skipped
            // instead of failing the read.
            return SERIALIZER.read(cls, xml, false);
        } catch (PersistenceException e) {
            // Passed on unchanged, so simple-xml's own errors are not wrapped a second time.
            throw e;
        } catch (Exception e) {
            // Any other failure is wrapped, with the bean class name put in place of %s in the
            // message.
            throw new PersistenceException(e, "cannot read %s", cls.getName());
        }
    }

    public static <T> T fromStream(Class<T> cls, InputStream in) throws PersistenceException {
        try {
            return SERIALIZER.read(cls, in, false);
        } catch (PersistenceException e) {
            throw e;
        } catch (Exception e) {
            throw new PersistenceException(e, "cannot read %s", cls.getName());
        }
    }

    public static byte[] toXml(Object object) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            java.io.Writer writer = new java.io.OutputStreamWriter(out, "UTF-8");
            SERIALIZER.write(object, writer);
            // The writer buffers its output, so without flush the byte array could be missing the
            // end of the document.
            writer.flush();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot write " + object.getClass().getName(), e);
        }
        return out.toByteArray();
    }
}
