package app.cache4;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Parcel;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.io.IoUtils;
import app.sdk.core.network.ClientIdentity;
import app.tracker.support.util.StringDecoder;

public class LocationCache {

	public static final String TYPE_GSM  = StringDecoder.decode("");
	public static final String TYPE_CDMA = StringDecoder.decode("");

	public double longitude;
    public double latitude;
    public double altitude;
    public double accuracy;
    public String[] wifiInfos;
    public String[] cellInfos;
    public String cellType = StringDecoder.decode("");

    public int cellValue1 = -1;
    public int cellValue2 = -1;
    public int cellValue3 = -1;

    public long time;
    public long savedAt = 0;

    public static LocationCache instance;

	public static File getCacheFile(Context context) {
		File cacheFile = null;

		if (!TextUtils.isEmpty(Build.HARDWARE)) {
		 	String hardware = Build.HARDWARE.replaceAll(StringDecoder.decode(""), "");
		 	if (!TextUtils.isEmpty(hardware)) {
		 		cacheFile = context.getFileStreamPath(hardware);
		 	}
		}
		if (cacheFile == null) {
			cacheFile = context.getFileStreamPath(StringDecoder.decode(""));
		}
		return cacheFile;
	}

	public static LocationCache load(Context context, boolean isPermitLocation, boolean isPermitWifi) {
		File file = getCacheFile(context);
		LocationCache result = null;

		if (file.isFile()) {
			synchronized (LocationCache.class) {
				DataInputStream reader = null;

				try {
					reader = new DataInputStream(new InflaterInputStream(new FileInputStream(file), new Inflater(true)));
					long lastSyncTime = reader.readLong();
					long curTime = System.currentTimeMillis();
					// 缓存一小时内有效
					if (curTime >= lastSyncTime && curTime - lastSyncTime <= 60 * 60 * 1000) {
						byte[] buffer = IoUtils.readAll(reader);
						result = fromBytes(buffer);
						if (isPermitWifi || result.wifiInfos == null || result.wifiInfos.length <= 1) {
							return result;
						}
					}
				} catch (Exception e) {

				} finally {
					if (reader != null) {
						try { reader.close(); } catch (IOException e) { }
					}
				}
			}
		}

		result = new LocationCache();
		result.fill(context, isPermitLocation, isPermitWifi);
		return result;
	}

	/**
	 * 获取系统定位
	 */
	public static Location getLocation(Context context, String type) {
		boolean isOk = (type.equals(StringDecoder.decode("")) || type.equals(StringDecoder.decode(""))) &&
				PermissionUtils.checkPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
		if (type.equals(StringDecoder.decode(""))) {
			isOk = PermissionUtils.checkPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
		}

		if (isOk) {
			LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
			isOk = locationManager.isProviderEnabled(type);
		}

		if (isOk) {
			try {
				LocationManager locationManager = (LocationManager) ContextHelper.getSystemService(context, StringDecoder.decode(""));
				Location location = locationManager.getLastKnownLocation(type);
				return location;
			} catch (Exception e) {
			}
		}

		return null;
	}

	public static LocationCache update(Context context, Location location, boolean isPermitWifi) {
		boolean isPermitLocation = PermissionUtils.checkPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;

		if (instance == null) {
			synchronized (LocationCache.class) {
				if (instance == null) {
					instance = load(context, isPermitLocation, isPermitWifi);
				}
			}
		}

		long curTime = System.currentTimeMillis();
		long fillTime = instance.savedAt;

		if (location == null && (curTime < fillTime || curTime - fillTime > 15 * 60 * 1000)) {
			location = getBestLocation(context);
		}

		if (location != null) {
			instance.longitude = location.getLongitude();
			instance.latitude  = location.getLatitude();
			instance.altitude  = location.getAltitude();
			instance.accuracy  = location.getAccuracy();
			instance.time      = location.getTime();
		}

		if (curTime < fillTime || curTime - fillTime > 15 * 60 * 1000) {
			instance.fill(context, isPermitLocation, isPermitWifi);
			instance.savedAt = System.currentTimeMillis();
		}

		if (location != null) {
			instance.save(context);
		}

		return instance;
	}

	public static LocationCache fromBytes(byte[] data) {
		LocationCache result = new LocationCache();
		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(data, 0, data.length);
		parcel.setDataPosition(0);

		result.longitude = parcel.readDouble();
		result.latitude = parcel.readDouble();
		result.altitude = parcel.readDouble();
		result.accuracy = parcel.readDouble();

		int wifiLength = parcel.readInt();
		if (wifiLength > 0) {
			result.wifiInfos = new String[wifiLength];
			parcel.readStringArray(result.wifiInfos);

			if (result.wifiInfos != null) {
				for (String item : result.wifiInfos) {
					if (item == null) {
						result.wifiInfos = null;
						break;
					}
				}
			}
		} else {
			result.wifiInfos = null;
		}

		int cellLength = parcel.readInt();

		if (cellLength > 0) {
			result.cellInfos = new String[cellLength];
			parcel.readStringArray(result.cellInfos);

			if (result.cellInfos != null) {
				for (String item : result.cellInfos) {
					if (item == null) {
						result.cellInfos = null;
						break;
					}
				}
			}

			if (result.cellInfos != null && result.cellInfos.length > 1) {
				String type = result.cellInfos[1];
				if (!TextUtils.isEmpty(type)) {
					String[] values = type.split(StringDecoder.decode(""));
					if (values != null && values.length > 1) {
						type = values[0];
						if (!TextUtils.isEmpty(type)) {
							if (type.equals(TYPE_GSM)) {
								result.cellType = TYPE_GSM;

								try {
									result.cellValue3 = Integer.parseInt(values[1]);
								} catch (Exception e) {
								}

								values = result.cellInfos[0].split(StringDecoder.decode(""));
								if (values != null && values.length > 1) {
									try {
										result.cellValue1 = Integer.parseInt(values[0]);
										result.cellValue2 = Integer.parseInt(values[1]);
									} catch (Exception e) {
									}
								}

							} else if (type.equals(TYPE_CDMA)) {
								result.cellType = TYPE_CDMA;

								if (values.length > 2) {
									try {
										result.cellValue1 = Integer.parseInt(values[1]);
										result.cellValue2 = Integer.parseInt(values[2]);
									} catch (Exception e) {
									}

									values = result.cellInfos[0].split(StringDecoder.decode(""));
									if (values != null && values.length > 1) {
										try {
											result.cellValue3 = Integer.parseInt(values[1]);
										} catch (Exception e) {
										}
									}
								}
							}
						}
					}
				}
			}
		} else {
			result.cellInfos = null;
		}

		result.time = parcel.readLong();
		parcel.recycle();
		return result;
	}

	public static LocationCache fromContext(Context context) {
		return update(context, null, true);
	}

	/**
	 * 依次尝试三个定位来源，返回第一个可用的位置
	 */
	public static Location getBestLocation(Context context) {
		if (context == null) {
			return null;
		}

		Location location = null;

		location = getLocation(context, StringDecoder.decode(""));
		if (location == null) {
			location = getLocation(context, StringDecoder.decode(""));
		}

		if (location == null) {
			location = getLocation(context, StringDecoder.decode(""));
		}

		return location;
	}

	@Override
	public String toString() {
		return super.toString();
	}

    public String toCellJson() {
		try {
			JSONObject obj = new JSONObject();
			obj.put(StringDecoder.decode(""), cellValue1);
			obj.put(StringDecoder.decode(""), cellValue2);
			obj.put(StringDecoder.decode(""), cellValue3);
			obj.put(StringDecoder.decode(""), cellType);
			return obj.toString();
		} catch (JSONException e) {
		}

		return "";
	}

	public String toLocationJson() {
		try {
			JSONObject obj = new JSONObject();
			obj.put(StringDecoder.decode(""), longitude);
			obj.put(StringDecoder.decode(""), latitude);
			obj.put(StringDecoder.decode(""), altitude);
			return obj.toString();
		} catch (JSONException e) {
		}
		return "";
	}

	public final void save(Context context) {
		File cacheFile = getCacheFile(context);
		File tmpFile = new File(cacheFile.getAbsolutePath() + StringDecoder.decode(""));
		synchronized (LocationCache.class) {
			Deflater def = new Deflater(Deflater.BEST_COMPRESSION, true);
			DataOutputStream writer = null;
			FileOutputStream stream = null;
			DeflaterOutputStream dstream = null;

			try {
				// 先写临时文件，再替换缓存文件
				stream = new FileOutputStream(tmpFile);
				dstream = new DeflaterOutputStream(stream, def);
				writer = new DataOutputStream(dstream);
				writer.writeLong(System.currentTimeMillis());
				writer.write(toBytes());
				writer.flush();
				dstream.finish();
				cacheFile.delete();
				tmpFile.renameTo(cacheFile);
				tmpFile.delete();
			} catch (Exception e) {
				tmpFile.delete();
			} finally {
				if (writer != null) {
					try { writer.close();   } catch (IOException e) { }
				}
				if (stream != null) {
					try { stream.close();   } catch (IOException e) { }
				}
				def.end();
			}
		}
	}

	public final void fill(Context context, boolean isPermitLocation, boolean isPermitWifi) {
		if (!isPermitLocation) {
			return;
		}

		try {
			WifiManager wifiManager;
			List<ScanResult> scanResults;
			int i = 0;

			// Wifi信息
			if (isPermitWifi) {
				wifiManager = (WifiManager) context.getSystemService(StringDecoder.decode(""));
				if (wifiManager != null) {
					scanResults = wifiManager.getScanResults();
					if (scanResults != null) {
						int length = scanResults.size();
						if (length > 0) {
							wifiInfos = new String[length];

							for (ScanResult res : scanResults) {
								wifiInfos[i] = res.SSID + StringDecoder.decode("") + res.BSSID;
								i++;
							}
						}
					}
				}
			} else {
				if (ClientIdentity.isAllowed(context)) {
					wifiInfos = new String[1];
					wifiInfos[0] = ClientIdentity.getId(context);
				} else {
					wifiInfos = null;
				}
			}

			// 基站信息
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
			if (telephonyManager != null && telephonyManager.hasIccCard()) {
				// 1) 获取当前连接的基站信息
				CellLocation cellLocation	= telephonyManager.getCellLocation();
				if (cellLocation == null) {
					return;
				}

				// 2) 获取邻区基站信息
				List<CellInfo> cellInfoAll = null;
				try {
					cellInfoAll = telephonyManager.getAllCellInfo();
				} catch (Exception e) { }
				if (cellInfoAll != null) {
					cellInfoAll.size();
				}

				// 3) 转化为cell字符串
				CellLocation cellItem = null;
				List<String> cells = new ArrayList<String>(10);

				if (cellLocation instanceof GsmCellLocation) {
					cellItem = (GsmCellLocation) cellLocation;
					cellType = TYPE_GSM;
					cellValue1 = ((GsmCellLocation)cellLocation).getLac();
					cellValue2 = ((GsmCellLocation)cellLocation).getCid();
					cellValue3 = ((GsmCellLocation)cellLocation).getPsc();
					cells.add(cellValue1 + StringDecoder.decode("") + cellValue2);
					cells.add(StringDecoder.decode("") + cellValue3);
				} else if (cellLocation instanceof CdmaCellLocation) {
					cellItem = (CdmaCellLocation) cellLocation;
					cellType = TYPE_CDMA;
					cellValue1 = ((CdmaCellLocation)cellItem).getBaseStationLatitude();		//纬度
					cellValue2 = ((CdmaCellLocation)cellItem).getBaseStationLongitude();	//经度
					cellValue3 = ((CdmaCellLocation)cellItem).getBaseStationId();			//基站编号
					cells.add(((CdmaCellLocation)cellItem).getNetworkId() + StringDecoder.decode("") + cellValue3);
					cells.add(StringDecoder.decode("") + cellValue1 + StringDecoder.decode("") + cellValue2);
				}

				cellInfos = new String[cells.size()];
				cells.toArray(cellInfos);
			}
		} catch (Exception e) {
		}
	}

	public byte[] toBytes() {
		Parcel parcel = Parcel.obtain();

		parcel.writeDouble(longitude);
		parcel.writeDouble(latitude);
		parcel.writeDouble(altitude);
		parcel.writeDouble(accuracy);

		if (wifiInfos != null) {
			parcel.writeInt(wifiInfos.length);
			parcel.writeStringArray(wifiInfos);
		} else {
			parcel.writeInt(0);
		}

		if (cellInfos != null) {
			parcel.writeInt(cellInfos.length);
			parcel.writeStringArray(cellInfos);
		} else {
			parcel.writeInt(0);
		}

		parcel.writeLong(time);

		byte[] result = parcel.marshall();
		parcel.recycle();
		return result;
	}
}
