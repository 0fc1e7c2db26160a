/*
 * Holds one required list of DataItem structs and moves it across a field-tagged Protocol. read
 * consumes fields until a stop marker, fills the list from field 1, skips everything else, then
 * validates. write validates first, then emits the list as field 1 followed by a stop byte. equals
 * and compareTo check whether the list is present or absent before comparing contents, and a
 * missing list makes both read and write fail with ProtocolException.
 */
package app.bridge2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class CollectDataAction implements PushStruct, Serializable, Cloneable {
    /**
     * Field 1 with type 15, the list type that read checks for before parsing items.
     */
    public static final FieldDesc DATA_COLLECTION_ITEMS_FIELD = new FieldDesc((byte) 15, (short) 1);
    /**
     * Raw list of DataItem structs; null means the field is absent.
     */
    public List dataCollectionItems;

    @Override
    public final void read(Protocol iprot) throws StructException {
        while (true) {
            FieldDesc schemeField = iprot.readFieldBegin();
            // Type 0 is the stop marker that ends the struct. Validation runs only here, so a
            // struct without field 1 fails only after all of its fields are consumed.
            if (schemeField.type == 0) {
                validate();
                return;
            }
            switch (schemeField.id) {
                case 1:
                    if (schemeField.type == 15) {
                        // A negative count from the stream is rejected before any allocation
                        // instead of quietly producing an empty list.
                        int size = iprot.readListBegin().size;
                        if (size < 0) {
                            throw new ProtocolException("Negative list size: " + size);
                        }
                        // A repeated field 1 replaces the earlier list instead of appending to it.
                        this.dataCollectionItems = new ArrayList();
                        for (int i = 0; i < size; i++) {
                            DataItem item;
                            item = new DataItem();
                            item.read(iprot);
                            this.dataCollectionItems.add(item);
                        }
                        break;
                    } else {
                        // Field 1 arriving with a non-list type is skipped, which leaves the list
                        // as it was.
                        CodecUtil.skip(iprot, schemeField.type);
                        break;
                    }
                default:
                    CodecUtil.skip(iprot, schemeField.type);
                    break;
            }
        }
    }

    @Override
    public final void write(Protocol oprot) throws ProtocolException {
        // Validating first means a null list throws before any byte reaches oprot.
        validate();
        if (this.dataCollectionItems != null) {
            oprot.writeFieldBegin(DATA_COLLECTION_ITEMS_FIELD);
            int size = this.dataCollectionItems.size();
            // List header: element type (struct) and size.
            oprot.writeByte((byte) 12);
            oprot.writeI32(size);
            for (DataItem item : (List<DataItem>) this.dataCollectionItems) {
                item.write(oprot);
            }
        }
        // Field stop marker.
        oprot.writeByte((byte) 0);
    }

    @Override
    public final int compareTo(Object that) {
        Class<CollectDataAction> collectDataActionClass = CollectDataAction.class;
        CollectDataAction typedOther = (CollectDataAction)that;

        if (!collectDataActionClass.equals(typedOther.getClass())) {
            return CollectDataAction.class.getName().compareTo(CollectDataAction.class.getName());
        }

        int lastComparison = 0;
        // Absent sorts before present because false compares below true, so a null list gives -1
        // against a non-null one.
        lastComparison = Boolean.valueOf(this.dataCollectionItems != null)
            .compareTo(Boolean.valueOf(typedOther.dataCollectionItems != null));
        if (lastComparison != 0) {
            return lastComparison;
        }

        if (this.dataCollectionItems != null) {
            lastComparison =
                MessageBase.compareLists(this.dataCollectionItems,
                                         typedOther.dataCollectionItems);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        return 0;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof CollectDataAction)) {
            return false;
        }

        CollectDataAction that2 = (CollectDataAction)that;

        boolean this2Exists = this.dataCollectionItems != null;
        boolean that2Exists = that2.dataCollectionItems != null;
        return (!this2Exists && !that2Exists) ||
               (this2Exists && that2Exists &&
                this.dataCollectionItems.equals(that2.dataCollectionItems));
    }

    @Override
    public final int hashCode() {
        // Every instance returns the same hash, which stays consistent with equals whatever the
        // list holds.
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionCollectData");
        sb.append("(");
        sb.append("dataCollectionItems:");
        if (this.dataCollectionItems == null) {
            sb.append("null");
        } else {
            sb.append(this.dataCollectionItems);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Requires only that the list be non-null; an empty list passes.
     */
    public final void validate() throws ProtocolException {
        if (this.dataCollectionItems == null) {
            throw new ProtocolException(
                "Required field 'dataCollectionItems' was not present! Struct: " +
                toString()
            );
        }
    }
}
