package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**** Persistent store of level progress*/
public final class ProgressStore
{	
    
	/**** RecordStore object. */
	private RecordStore recordStore;
	/**** Best star count per level*/
	public static int bestStars[] = new int[120];
	/**** Unlock flag per level*/
	public static boolean unlockedFlags[] =new boolean[120];
	private final static String storeName = "vmsV000351";
	/**** Constructor
	 * @param menu */
	public ProgressStore(MenuCanvas menu)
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
   
		// Check for existing records
		try
		{
			hasRecords();
			recordStore.closeRecordStore(); // Close the record store
					
		}
		catch (Exception e)
		{			
			e.printStackTrace();
		}		
				
	} 
	
		
	/**** Checks whether the record store holds any record.
	 * @return True if there is at least one record, false otherwise.*/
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
	
	/**** Saves the level progress.
	 */
	public final void saveProgress(boolean isPassed, int level, int[] scores, boolean[] unlocked ,int star,String playerName)
	{        	
		
		// Record layout: boolean true, int level, one int per scores entry, one boolean per unlocked
		// entry, int 0, then playerName as UTF. loadProgress reads exactly 120 ints and 120
		// booleans, so both arrays must have length 120 for the fields to line up.
		try
		{
			//open database
			recordStore = RecordStore.openRecordStore(storeName, true);
			
			// Prepare output byte array
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			DataOutputStream outStream = new DataOutputStream(buffer);
			
			outStream.writeBoolean(true);

  
			// write the current stage
			outStream.writeInt(level);
			
			// writes the score for each level
			for (int scoreIdx = 0; scoreIdx < scores.length; scoreIdx++)
			{
				outStream.writeInt(scores[scoreIdx]);
			}
			
			// writes the Lock for each level
			for (int scoreIdx = 0; scoreIdx < unlocked.length; scoreIdx++)
			{
				outStream.writeBoolean(unlocked[scoreIdx]);
			}
			
			outStream.writeInt(0);
			// writeUTF throws on a null name. The exception is caught below and nothing is saved.
			outStream.writeUTF(playerName);
				
			// Dump output stream
			outStream.flush();
			
			// Update the last existing record
			byte[] b = buffer.toByteArray();
			
			int recordId = 1;
			
			int recordCount = recordStore.getNumRecords();
			if (recordCount >= 1)
			{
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
			recordStore.closeRecordStore(); // Close the record store	
		}		
		catch ( Exception e )
		{
			System.out.println("Problen in Write Setting DB="+e);			
		}		
	}

	
	/**** Loads the level progress.*/
	public final void loadProgress()
	{	
        
		try
		{
			recordStore = RecordStore.openRecordStore(storeName, true);
			
			// With 120-entry arrays the fixed part is 1+4+480+120+4+2 = 611 bytes. That leaves 889
			// bytes of UTF-8 for the name before getRecord throws on this buffer.
			byte[] record = new byte[1500];
			ByteArrayInputStream byteArrayInStream = new ByteArrayInputStream(record);
			DataInputStream dataInStream = new DataInputStream(byteArrayInStream);
			
			// Record ids are assumed to run from 1 without gaps. Later records overwrite the
			// arrays, so the last one read wins.
			for (int recordIndex = 1; recordIndex <= recordStore.getNumRecords(); recordIndex++)
			{				
				recordStore.getRecord(recordIndex, record, 0);
				
				dataInStream.readBoolean();
				
				dataInStream.readInt();
				
				for (int scoreIndex = 0; scoreIndex < bestStars.length; scoreIndex++)
				{
					bestStars[scoreIndex] = dataInStream.readInt();    
				}
				
				// reads the Lock of each
				for (int scoreIndex = 0; scoreIndex < unlockedFlags.length; scoreIndex++)
				{
					unlockedFlags[scoreIndex] = dataInStream.readBoolean();
				}
				
				dataInStream.readInt();
				
				dataInStream.readUTF();
				
				// Rewinds to position 0 so the next record is parsed from its start.
				byteArrayInStream.reset();
				
			}

		
			// Tidy up streams
			byteArrayInStream.close();
			dataInStream.close();
			// Close the record store	
			recordStore.closeRecordStore();
			
		}		
		catch ( Exception e )
		{
			System.out.println("Problen in Read Setting DB="+e);			
		}
	}
}
