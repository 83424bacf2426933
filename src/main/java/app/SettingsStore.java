package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/***
 * Persistent store of a boolean setting.
 */
public final class SettingsStore
{	
    
	/**** RecordStore object. */
	private RecordStore recordStore;
		
	/**** Name of the record store. */
	private final static String storeName = "VSSett" + "001" + "351".trim();
	
	public static boolean soundEnabled = true;

	/***
	 * Constructor.
	 */
	public SettingsStore(CutButtonsCanvas parent)
	{
		
		//open an existing record store, or create one if necessary
		try
		{
			//open database
			recordStore = RecordStore.openRecordStore(storeName, true);    		
		}
		catch (Exception e)
		{	
			e.printStackTrace();
		}
			   
		 // Write one row if none exists
		try
		{
			// Seeds one record holding true so loadSetting always finds a record in a fresh store.
			if (!hasRecords())
			{
				recordStore.closeRecordStore(); // saveSetting opens it again
				saveSetting(true);					
			}
			else
			{
				recordStore.closeRecordStore(); // Close RecordStore
			}
		}
		catch (Exception e)
		{			
			e.printStackTrace();
		}
		
				
	} 
	
	/***
	 * Checks whether the record store holds any record.
	 * @return True if there is at least one record, false otherwise.
	 */
	private boolean hasRecords()
	{
		try {
			if (recordStore.getNumRecords() > 0)
		    {
		        return true;
		    }
		    else
		    {
		    	return false;	        
		    }
		}
		catch(RecordStoreException e) {
			System.out.println(e);
			e.printStackTrace();
			return false;
		}
	}
	
	/***
	 * Saves the setting.
	 * @param settings The value to store.
	 */
	public final void saveSetting(boolean settings)
	{        	
		// Stores a single boolean, which takes one byte. The store is opened and closed on every
		// call.
		try
		{
			recordStore = RecordStore.openRecordStore(storeName, true);
			int recordId = 1;			
			
			int recordCount = recordStore.getNumRecords();
			// Prepare output byte array
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			DataOutputStream outStream = new DataOutputStream(buffer);
			
			outStream.writeBoolean(settings);
					
			// Dump output stream
			outStream.flush();
			
			// Update the last existing record
			byte[] b = buffer.toByteArray();
			if (recordCount >= 1)
			{
				// With no comparator the enumeration order is implementation-defined. If several
				// records exist, which one gets overwritten is not fixed.
				RecordEnumeration records = recordStore.enumerateRecords(null, null, true);
				while (records.hasNextElement())
				{
					recordId = records.nextRecordId();
				}
				records.destroy();
				recordStore.setRecord(recordId, b, 0, b.length);
			}
			else
			{
				// or add a new record
				recordStore.addRecord(b, 0, b.length);  
			}

			// Tidy up streams
			buffer.reset();
			buffer.close();
			outStream.close();			
			recordStore.closeRecordStore(); // Close RecordStore
		}		
		catch ( Exception e )
		{
			System.out.println("Problen in Write Setting DB="+e);			
		}		
	}

	
	/***
	 * Loads the setting.
	 */
	public final void loadSetting()
	{	
        
		try
		{
			recordStore = RecordStore.openRecordStore(storeName, true);
			// A record larger than 100 bytes makes getRecord throw.
			byte[] record = new byte[100];
			ByteArrayInputStream byteArrayInStream = new ByteArrayInputStream(record);
			DataInputStream dataInStream = new DataInputStream(byteArrayInStream);
			
			// Reads ids 1 to getNumRecords and assumes the ids run contiguously from 1. A missing
			// id throws, which is caught and leaves soundEnabled at its previous value. The last
			// record read wins.
			for (int recordIndex = 1; recordIndex <= recordStore.getNumRecords(); recordIndex++)
			{				
				recordStore.getRecord(recordIndex, record, 0);	
							
				soundEnabled = dataInStream.readBoolean();					
				// Rewinds to position 0 so the next record is read from its start.
				byteArrayInStream.reset();					

			}

			// Tidy up streams
			byteArrayInStream.close();
			dataInStream.close();					
			recordStore.closeRecordStore();// Close RecordStore			
		}		
		catch ( Exception e )
		{
			System.out.println("Problen in Read Setting DB="+e);			
		}
	}
	
}
