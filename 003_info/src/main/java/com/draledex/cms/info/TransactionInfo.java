/*
 * Tracks one transaction by its id and by whether it is currently open. begin and end switch the
 * state between STATE_INTRANSACTION and STATE_NOTINTRANSACTION, and isInTransaction tests it.
 * toXml and fromXml carry the id and the state as text. newTransactionInfo builds one with a
 * generated id.
 */
package com.draledex.cms.info;

import com.draledex.cms.util.UUIDGen;

import java.io.Serializable;

import org.jdom.Element;

public class TransactionInfo implements Serializable, EDVInfo  {

    /**
     * Pins the serialized form, so instances written by Java serialization read back while this
     * value stays unchanged.
     */
    static final long serialVersionUID = -6316591112169219606L;
    /**
     * The isolation levels are distinct powers of two: 2, 4, 8 and 16.
     */
    public static final short ISOLATION_LEVEL_READ_COMMITTED = 2;
    public static final short ISOLATION_LEVEL_READ_UNCOMMITTED = 4;
    public static final short ISOLATION_LEVEL_REPEATABLE_READ = 8;
    public static final short ISOLATION_LEVEL_SERIALIZABLE = 16;

    public static final short STATE_NOTINTRANSACTION = 1;
    public static final short STATE_INTRANSACTION = 2;

    private String uuid = null;
    /**
     * Holds the state code, starting outside a transaction; fromXml may load any integer, and
     * isInTransaction is true only for 2.
     */
    private int sate = STATE_NOTINTRANSACTION;

    //---------------------------------------------------------------------------
    @Override
    public void fromXml (Element element) {
        uuid = element.getChild("uuid").getText();
        // Both the uuid and sate children must exist; a non-numeric sate throws
        // NumberFormatException.
        sate = Integer.parseInt(element.getChild("sate").getText());
    }

    //---------------------------------------------------------------------------
    @Override
    public Element toXml () {
        Element result = new Element("transactionInfo");

        Element uuid_element = new Element("uuid");
        uuid_element.setText(uuid);
        result.addContent(uuid_element);

        Element sate_element = new Element("sate");
        sate_element.setText(Integer.toString(sate));
        result.addContent(sate_element);

        return result;
    }

    //---------------------------------------------------------------------------
    public TransactionInfo() {
    }

    //---------------------------------------------------------------------------
    public TransactionInfo(String uuid) {
        this.uuid = uuid;
    }

    //---------------------------------------------------------------------------
    public String getId(){
        return uuid;
    }

    //---------------------------------------------------------------------------
    public boolean isInTransaction(){
        if( sate == STATE_INTRANSACTION ) return true;
        else return false;
    }

    //---------------------------------------------------------------------------
    public void begin(){
        sate = STATE_INTRANSACTION;
    }

    //---------------------------------------------------------------------------
    public void end(){
        sate = STATE_NOTINTRANSACTION;
    }

    //---------------------------------------------------------------------------
    public static TransactionInfo newTransactionInfo(){
        // Takes its id from UUIDGen; the state stays STATE_NOTINTRANSACTION until begin is called.
        return new TransactionInfo(UUIDGen.newUUID());
    }


}
