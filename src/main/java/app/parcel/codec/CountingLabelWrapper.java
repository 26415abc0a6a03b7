/*
 * Message type holding four strings, a value list, options and a config holder, with a shared
 * default instance and a singular message extension keyed on field number 308676116. The static
 * block must create and register the default instance before it builds the extension, which uses
 * that instance as its containing type. dynamicMethod caches and reports an initialization byte.
 */
package app.parcel.codec;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;

public final class CountingLabelWrapper 
  extends GeneratedMessageLite
  implements CommonLogEventSerializer
{
  public CountingLabelWrapper() {
    this.firstValue_ = "";
    this.secondValue_ = "";
    this.values_ = emptyValueList();
    this.thirdValue_ = "";
    this.fourthValue_ = "";
  }
  
  public int bitField0_;
  
  public LabelOptions options_;
  public ConfigHolder configHolder_;
  public static final GeneratedExtension config;
  public String firstValue_;
  public String fourthValue_;
  public String secondValue_;
  public String thirdValue_;
  public static final CountingLabelWrapper DEFAULT_INSTANCE;
  
  static {
    DEFAULT_INSTANCE = new CountingLabelWrapper();
    GeneratedMessageLite.registerDefaultInstance(CountingLabelWrapper.class, DEFAULT_INSTANCE);
    config = newSingularGeneratedExtension(ConfigHolder.getDefaultInstance(), DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 308676116, zzhf.MESSAGE, CountingLabelWrapper.class);
  }
  
  public static final ValueConverter PARSER = new ApplicationHolder();
  /**
   * Starts at 2, which code 1 reports until the default case replaces it with 0 or 1.
   */
  public byte memoizedIsInitialized = 2;
  public ValueList values_;
  
  public static CountingLabelWrapper getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    // Method codes start at 1.
    switch (method - 1) {
      default: 
        // Any code not listed, such as 2, stores 0 when arg1 is null and 1 otherwise, then returns
        // null.
        this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
        return null;
      case 0: 
        return Byte.valueOf(this.memoizedIsInitialized);
      case 2: 
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", ScanOptions.INSTANCE, "", "", "", "" });
      case 3: 
        return new CountingLabelWrapper();
      case 4: 
        return new NodeVisitor(null);
      case 5:
        return DEFAULT_INSTANCE;
    }
  }
}
