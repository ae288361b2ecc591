/*
 * Copies objects by round-tripping them through a serialized form: Java object streams, an Android
 * Parcel, or JSON through GsonUtils. Each call is independent and keeps no state.
 */
package com.elmelix.unite.comcourier.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.elmelix.utils.GsonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class BeanUtils {

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T cloneBySerializable(T obj) throws IOException, ClassNotFoundException {
        // Deep copy: every object reachable from obj must be Serializable or writeObject throws
        // NotSerializableException. Transient fields come back with their default values.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(obj);

        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bais);
        return (T) ois.readObject();
    }

    /**
     * 通过Parcel写入再读出的方式拷贝对象
     */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T cloneByParcelable(Parcelable obj) throws Exception {
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            parcel.writeParcelable(obj, 0);
            // Rewinds to the start so that readParcelable sees the class name and data just
            // written. The source object's class loader resolves that class.
            parcel.setDataPosition(0);

            return parcel.readParcelable(obj.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        } 
    }
    
    public static <T> T copyProperties(Object src, Class<T> targetClass) {
        // Converts to another type by way of JSON, so only properties whose JSON names also exist
        // in targetClass are filled.
        return GsonUtils.json2Bean(
            GsonUtils.bean2Json(src),
            targetClass
        );
    }
}
