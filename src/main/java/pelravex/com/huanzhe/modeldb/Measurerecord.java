package pelravex.com.huanzhe.modeldb;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One measurement kept on the phone until it is uploaded (upNet 0, then 1). type: 0 blood
 * pressure, 1 blood sugar, 2 blood oxygen, 4-20/23/24 biochemistry, 21 temperature, 22 lung
 * function. date is "yyyy-MM-dd HH:mm:ss".
 */
@DatabaseTable(tableName = "Measurerecord")
public class Measurerecord {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String patientId;
    @DatabaseField
    public String date;
    @DatabaseField
    public int type;
    @DatabaseField
    public int upNet;
    @DatabaseField
    public String oxygen;
    @DatabaseField
    public String heartRate;
    @DatabaseField
    public String sugar;
    /** Index into SystemConfig.xuetangtime. */
    @DatabaseField
    public int xuetangtime;
}
