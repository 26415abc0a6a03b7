/*
 * Builds one numbered descriptor per log event field and uses them to write a LogEvent through a
 * DescriptorWriter, one field at a time. The static initializer creates all 66 descriptors once,
 * each from a name string and a number set on its own FieldValueBuilder, and keeps them in public
 * constants next to a shared INSTANCE. write casts its two arguments to LogEvent and
 * DescriptorWriter, then calls writeField once per descriptor in declaration order. Only six calls
 * pass values read from the LogEvent: system info, event name, client type and three barcode
 * events. Every other call passes null.
 */
package app.barcode.model;

import app.api.model.descriptor.DescriptorFactory;
import app.api.model.descriptor.DescriptorWriter;
import app.api.model.descriptor.LogDescriptor;
import java.io.IOException;

/** Encoder for log event messages. */
public final class LogEventRegistry implements LogDescriptor {

  /**
   * Java runs static initializers in textual order, so this object is created before the static
   * block below. While its constructor runs, every descriptor constant is still null. The implicit
   * constructor reads none of them, but constructor code that read a descriptor would see null.
   */
  public static final LogEventRegistry INSTANCE = new LogEventRegistry();
  /**
   * Number 1, the lowest in use. write fills it from getSystemInfo, the first of the six
   * descriptors that carry a value from the LogEvent.
   */
  public static final DescriptorFactory systemInfo;
  /**
   * Number 2. write fills it from getEventName as the second call in its sequence.
   */
  public static final DescriptorFactory eventName;
  /**
   * Number 37, even though it is declared among the first four constants. write always passes null
   * for it, unlike the three constants declared around it.
   */
  public static final DescriptorFactory isThickClient;
  /**
   * Number 61. write fills it from getClientType.
   */
  public static final DescriptorFactory clientType;
  /**
   * From here on, each constant covers one event kind. write passes null for all of them except
   * the two on-device barcode constants and the aggregated barcode constant. This one uses number
   * 3.
   */
  public static final DescriptorFactory modelDownloadLogEvent;
  /**
   * Number 20, while the constant after it uses 4. Neighbouring declarations do not have
   * neighbouring numbers anywhere in this list.
   */
  public static final DescriptorFactory customModelLoadLogEvent;
  public static final DescriptorFactory customModelInferenceLogEvent;
  public static final DescriptorFactory customModelCreateLogEvent;
  public static final DescriptorFactory onDeviceFaceDetectionLogEvent;
  public static final DescriptorFactory onDeviceFaceLoadLogEvent;
  public static final DescriptorFactory onDeviceTextDetectionLogEvent;
  /**
   * Number 7. write fills it from getBarcodeDetection.
   */
  public static final DescriptorFactory onDeviceBarcodeDetectionLogEvent;
  /**
   * Number 58, far from the 7 of the constant above. write fills it from getBarcodeLoad.
   */
  public static final DescriptorFactory onDeviceBarcodeLoadLogEvent;
  public static final DescriptorFactory onDeviceImageLabelCreateLogEvent;
  public static final DescriptorFactory onDeviceImageLabelLoadLogEvent;
  public static final DescriptorFactory onDeviceImageLabelDetectionLogEvent;
  public static final DescriptorFactory onDeviceObjectCreateLogEvent;
  public static final DescriptorFactory onDeviceObjectLoadLogEvent;
  public static final DescriptorFactory onDeviceObjectInferenceLogEvent;
  public static final DescriptorFactory onDevicePoseDetectionLogEvent;
  public static final DescriptorFactory onDeviceSegmentationLogEvent;
  public static final DescriptorFactory onDeviceSmartReplyLogEvent;
  public static final DescriptorFactory onDeviceLanguageIdentificationLogEvent;
  public static final DescriptorFactory onDeviceTranslationLogEvent;
  /**
   * The ten cloud constants from here to cloudWebSearchDetectionLogEvent use numbers 8 through 17
   * in declaration order, and write passes null for each.
   */
  public static final DescriptorFactory cloudFaceDetectionLogEvent;
  public static final DescriptorFactory cloudCropHintDetectionLogEvent;
  public static final DescriptorFactory cloudDocumentTextDetectionLogEvent;
  public static final DescriptorFactory cloudImagePropertiesDetectionLogEvent;
  public static final DescriptorFactory cloudImageLabelDetectionLogEvent;
  public static final DescriptorFactory cloudLandmarkDetectionLogEvent;
  public static final DescriptorFactory cloudLogoDetectionLogEvent;
  public static final DescriptorFactory cloudSafeSearchDetectionLogEvent;
  public static final DescriptorFactory cloudTextDetectionLogEvent;
  public static final DescriptorFactory cloudWebSearchDetectionLogEvent;
  public static final DescriptorFactory automlImageLabelingCreateLogEvent;
  public static final DescriptorFactory automlImageLabelingLoadLogEvent;
  public static final DescriptorFactory automlImageLabelingInferenceLogEvent;
  public static final DescriptorFactory isModelDownloadedLogEvent;
  public static final DescriptorFactory deleteModelLogEvent;
  /**
   * The aggregated constants from here to the text aggregate use 30 through 36 in order.
   */
  public static final DescriptorFactory aggregatedAutomlImageLabelingInferenceLogEvent;
  public static final DescriptorFactory aggregatedCustomModelInferenceLogEvent;
  public static final DescriptorFactory aggregatedOnDeviceFaceDetectionLogEvent;
  /**
   * Number 33, inside the aggregated run. write fills it from getAggregatedBarcodeDetection.
   */
  public static final DescriptorFactory aggregatedOnDeviceBarcodeDetectionLogEvent;
  public static final DescriptorFactory aggregatedOnDeviceImageLabelDetectionLogEvent;
  public static final DescriptorFactory aggregatedOnDeviceObjectInferenceLogEvent;
  public static final DescriptorFactory aggregatedOnDeviceTextDetectionLogEvent;
  /**
   * The pose and segmentation aggregates use 46 and 47, outside the 30 to 36 run of the other
   * aggregates.
   */
  public static final DescriptorFactory aggregatedOnDevicePoseDetectionLogEvent;
  public static final DescriptorFactory aggregatedOnDeviceSegmentationLogEvent;
  /**
   * Number 69, the highest of all the descriptors, even though it is declared partway down the
   * list.
   */
  public static final DescriptorFactory pipelineAccelerationInferenceEvents;
  public static final DescriptorFactory remoteConfigLogEvent;
  public static final DescriptorFactory inputImageConstructionLogEvent;
  public static final DescriptorFactory leakedHandleEvent;
  public static final DescriptorFactory cameraSourceLogEvent;
  public static final DescriptorFactory imageLabelOptionalModuleLogEvent;
  public static final DescriptorFactory languageIdentificationOptionalModuleLogEvent;
  public static final DescriptorFactory faceDetectionOptionalModuleLogEvent;
  public static final DescriptorFactory nlClassifierOptionalModuleLogEvent;
  public static final DescriptorFactory nlClassifierClientLibraryLogEvent;
  public static final DescriptorFactory accelerationAllowlistLogEvent;
  public static final DescriptorFactory toxicityDetectionCreateEvent;
  public static final DescriptorFactory toxicityDetectionLoadEvent;
  public static final DescriptorFactory toxicityDetectionInferenceEvent;
  /**
   * Number 65. Despite the barcode wording, write always passes null for it, as it does for the
   * two code scanner constants below.
   */
  public static final DescriptorFactory barcodeDetectionOptionalModuleLogEvent;
  public static final DescriptorFactory customImageLabelOptionalModuleLogEvent;
  public static final DescriptorFactory codeScannerScanApiEvent;
  /**
   * Number 68. It is the last descriptor assigned in the static block and the last one written by
   * write.
   */
  public static final DescriptorFactory codeScannerOptionalModuleEvent;

  static {
    // Every descriptor is made in the same steps: start an EventField from the name string, create
    // a fresh FieldValueBuilder, set the number, attach the built value with setValue, then build
    // the descriptor into the constant. In every block the name string matches the constant's
    // identifier, and renaming a constant does not change its string.
    DescriptorFactory.EventField systemInfoField = DescriptorFactory.field("systemInfo");
    // Each block creates its own builder, so no FieldValueBuilder is shared between two fields.
    FieldValueBuilder fieldValueBuilder = new FieldValueBuilder();
    // This setNumber call is the only place the number for systemInfo is recorded. Nothing derives
    // numbers from position or name, so each block's call defines its field's number.
    fieldValueBuilder.setNumber(1);
    // The value is attached to the field before build() is called on the next line. The descriptor
    // is therefore created only after its number has been set.
    systemInfoField.setValue(fieldValueBuilder.build());
    // Assigns a blank static final. Each of the 66 constants must be assigned exactly once in this
    // block, or the class will not compile.
    systemInfo = systemInfoField.build();
    DescriptorFactory.EventField eventNameField = DescriptorFactory.field("eventName");
    FieldValueBuilder eventNameBuilder = new FieldValueBuilder();
    // Number 2 sits next to 1, but the next two blocks jump to 37 and 61.
    eventNameBuilder.setNumber(2);
    eventNameField.setValue(eventNameBuilder.build());
    eventName = eventNameField.build();
    DescriptorFactory.EventField isThickClientField = DescriptorFactory.field("isThickClient");
    FieldValueBuilder isThickClientBuilder = new FieldValueBuilder();
    // 37 breaks the sequence of the blocks around it. Numbers do not follow declaration order, so
    // look up a field's number here instead of inferring it from position.
    isThickClientBuilder.setNumber(37);
    isThickClientField.setValue(isThickClientBuilder.build());
    isThickClient = isThickClientField.build();
    DescriptorFactory.EventField clientTypeField = DescriptorFactory.field("clientType");
    FieldValueBuilder clientTypeBuilder = new FieldValueBuilder();
    // 61 belongs to clientType, one of the values write takes from the LogEvent.
    clientTypeBuilder.setNumber(61);
    clientTypeField.setValue(clientTypeBuilder.build());
    clientType = clientTypeField.build();
    DescriptorFactory.EventField modelDownloadLogEventField =
        DescriptorFactory.field("modelDownloadLogEvent");
    FieldValueBuilder modelDownloadLogEventBuilder = new FieldValueBuilder();
    // 3 picks up the low sequence again after the 37 and 61 above.
    modelDownloadLogEventBuilder.setNumber(3);
    modelDownloadLogEventField.setValue(modelDownloadLogEventBuilder.build());
    modelDownloadLogEvent = modelDownloadLogEventField.build();
    DescriptorFactory.EventField customModelLoadLogEventField =
        DescriptorFactory.field("customModelLoadLogEvent");
    FieldValueBuilder customModelLoadLogEventBuilder = new FieldValueBuilder();
    // 20 here and 4 in the next block, another case of out-of-order numbering.
    customModelLoadLogEventBuilder.setNumber(20);
    customModelLoadLogEventField.setValue(customModelLoadLogEventBuilder.build());
    customModelLoadLogEvent = customModelLoadLogEventField.build();
    DescriptorFactory.EventField customModelInferenceLogEventField =
        DescriptorFactory.field("customModelInferenceLogEvent");
    FieldValueBuilder customModelInferenceLogEventBuilder = new FieldValueBuilder();
    customModelInferenceLogEventBuilder.setNumber(4);
    customModelInferenceLogEventField.setValue(customModelInferenceLogEventBuilder.build());
    customModelInferenceLogEvent = customModelInferenceLogEventField.build();
    DescriptorFactory.EventField customModelCreateLogEventField =
        DescriptorFactory.field("customModelCreateLogEvent");
    FieldValueBuilder customModelCreateLogEventBuilder = new FieldValueBuilder();
    // 29 for the create constant, while the load and inference constants above use 20 and 4.
    customModelCreateLogEventBuilder.setNumber(29);
    customModelCreateLogEventField.setValue(customModelCreateLogEventBuilder.build());
    customModelCreateLogEvent = customModelCreateLogEventField.build();
    DescriptorFactory.EventField onDeviceFaceDetectionLogEventField =
        DescriptorFactory.field("onDeviceFaceDetectionLogEvent");
    FieldValueBuilder onDeviceFaceDetectionLogEventBuilder = new FieldValueBuilder();
    // 5, then 59 in the next block for the matching load constant.
    onDeviceFaceDetectionLogEventBuilder.setNumber(5);
    onDeviceFaceDetectionLogEventField.setValue(onDeviceFaceDetectionLogEventBuilder.build());
    onDeviceFaceDetectionLogEvent = onDeviceFaceDetectionLogEventField.build();
    DescriptorFactory.EventField onDeviceFaceLoadLogEventField =
        DescriptorFactory.field("onDeviceFaceLoadLogEvent");
    FieldValueBuilder onDeviceFaceLoadLogEventBuilder = new FieldValueBuilder();
    onDeviceFaceLoadLogEventBuilder.setNumber(59);
    onDeviceFaceLoadLogEventField.setValue(onDeviceFaceLoadLogEventBuilder.build());
    onDeviceFaceLoadLogEvent = onDeviceFaceLoadLogEventField.build();
    DescriptorFactory.EventField onDeviceTextDetectionLogEventField =
        DescriptorFactory.field("onDeviceTextDetectionLogEvent");
    FieldValueBuilder onDeviceTextDetectionLogEventBuilder = new FieldValueBuilder();
    onDeviceTextDetectionLogEventBuilder.setNumber(6);
    onDeviceTextDetectionLogEventField.setValue(onDeviceTextDetectionLogEventBuilder.build());
    onDeviceTextDetectionLogEvent = onDeviceTextDetectionLogEventField.build();
    DescriptorFactory.EventField onDeviceBarcodeDetectionLogEventField =
        DescriptorFactory.field("onDeviceBarcodeDetectionLogEvent");
    FieldValueBuilder onDeviceBarcodeDetectionLogEventBuilder = new FieldValueBuilder();
    // 7 is the number behind the per-call barcode detection value that write takes from
    // getBarcodeDetection.
    onDeviceBarcodeDetectionLogEventBuilder.setNumber(7);
    onDeviceBarcodeDetectionLogEventField.setValue(onDeviceBarcodeDetectionLogEventBuilder.build());
    onDeviceBarcodeDetectionLogEvent = onDeviceBarcodeDetectionLogEventField.build();
    DescriptorFactory.EventField onDeviceBarcodeLoadLogEventField =
        DescriptorFactory.field("onDeviceBarcodeLoadLogEvent");
    FieldValueBuilder onDeviceBarcodeLoadLogEventBuilder = new FieldValueBuilder();
    // 58 belongs to the barcode load field, which write fills from getBarcodeLoad.
    onDeviceBarcodeLoadLogEventBuilder.setNumber(58);
    onDeviceBarcodeLoadLogEventField.setValue(onDeviceBarcodeLoadLogEventBuilder.build());
    onDeviceBarcodeLoadLogEvent = onDeviceBarcodeLoadLogEventField.build();
    DescriptorFactory.EventField onDeviceImageLabelCreateLogEventField =
        DescriptorFactory.field("onDeviceImageLabelCreateLogEvent");
    FieldValueBuilder onDeviceImageLabelCreateLogEventBuilder = new FieldValueBuilder();
    // 48 and the 49 in the next block are consecutive, but 18 follows them for the detection
    // constant.
    onDeviceImageLabelCreateLogEventBuilder.setNumber(48);
    onDeviceImageLabelCreateLogEventField.setValue(onDeviceImageLabelCreateLogEventBuilder.build());
    onDeviceImageLabelCreateLogEvent = onDeviceImageLabelCreateLogEventField.build();
    DescriptorFactory.EventField onDeviceImageLabelLoadLogEventField =
        DescriptorFactory.field("onDeviceImageLabelLoadLogEvent");
    FieldValueBuilder onDeviceImageLabelLoadLogEventBuilder = new FieldValueBuilder();
    onDeviceImageLabelLoadLogEventBuilder.setNumber(49);
    onDeviceImageLabelLoadLogEventField.setValue(onDeviceImageLabelLoadLogEventBuilder.build());
    onDeviceImageLabelLoadLogEvent = onDeviceImageLabelLoadLogEventField.build();
    DescriptorFactory.EventField onDeviceImageLabelDetectionLogEventField =
        DescriptorFactory.field("onDeviceImageLabelDetectionLogEvent");
    FieldValueBuilder onDeviceImageLabelDetectionLogEventBuilder = new FieldValueBuilder();
    onDeviceImageLabelDetectionLogEventBuilder.setNumber(18);
    onDeviceImageLabelDetectionLogEventField.setValue(
        onDeviceImageLabelDetectionLogEventBuilder.build());
    onDeviceImageLabelDetectionLogEvent = onDeviceImageLabelDetectionLogEventField.build();
    DescriptorFactory.EventField onDeviceObjectCreateLogEventField =
        DescriptorFactory.field("onDeviceObjectCreateLogEvent");
    FieldValueBuilder onDeviceObjectCreateLogEventBuilder = new FieldValueBuilder();
    // 26, 27 and 28 run consecutively across this block and the next two.
    onDeviceObjectCreateLogEventBuilder.setNumber(26);
    onDeviceObjectCreateLogEventField.setValue(onDeviceObjectCreateLogEventBuilder.build());
    onDeviceObjectCreateLogEvent = onDeviceObjectCreateLogEventField.build();
    DescriptorFactory.EventField onDeviceObjectLoadLogEventField =
        DescriptorFactory.field("onDeviceObjectLoadLogEvent");
    FieldValueBuilder onDeviceObjectLoadLogEventBuilder = new FieldValueBuilder();
    onDeviceObjectLoadLogEventBuilder.setNumber(27);
    onDeviceObjectLoadLogEventField.setValue(onDeviceObjectLoadLogEventBuilder.build());
    onDeviceObjectLoadLogEvent = onDeviceObjectLoadLogEventField.build();
    DescriptorFactory.EventField onDeviceObjectInferenceLogEventField =
        DescriptorFactory.field("onDeviceObjectInferenceLogEvent");
    FieldValueBuilder onDeviceObjectInferenceLogEventBuilder = new FieldValueBuilder();
    onDeviceObjectInferenceLogEventBuilder.setNumber(28);
    onDeviceObjectInferenceLogEventField.setValue(onDeviceObjectInferenceLogEventBuilder.build());
    onDeviceObjectInferenceLogEvent = onDeviceObjectInferenceLogEventField.build();
    DescriptorFactory.EventField onDevicePoseDetectionLogEventField =
        DescriptorFactory.field("onDevicePoseDetectionLogEvent");
    FieldValueBuilder onDevicePoseDetectionLogEventBuilder = new FieldValueBuilder();
    // 44. No block uses 43, and none uses 38 or 41 either, so the numbers in use run from 1 to 69
    // with those three gaps.
    onDevicePoseDetectionLogEventBuilder.setNumber(44);
    onDevicePoseDetectionLogEventField.setValue(onDevicePoseDetectionLogEventBuilder.build());
    onDevicePoseDetectionLogEvent = onDevicePoseDetectionLogEventField.build();
    DescriptorFactory.EventField onDeviceSegmentationLogEventField =
        DescriptorFactory.field("onDeviceSegmentationLogEvent");
    FieldValueBuilder onDeviceSegmentationLogEventBuilder = new FieldValueBuilder();
    onDeviceSegmentationLogEventBuilder.setNumber(45);
    onDeviceSegmentationLogEventField.setValue(onDeviceSegmentationLogEventBuilder.build());
    onDeviceSegmentationLogEvent = onDeviceSegmentationLogEventField.build();
    DescriptorFactory.EventField onDeviceSmartReplyLogEventField =
        DescriptorFactory.field("onDeviceSmartReplyLogEvent");
    FieldValueBuilder onDeviceSmartReplyLogEventBuilder = new FieldValueBuilder();
    // 19, then 21 and 22 for the next two blocks. 20 is taken by customModelLoadLogEvent above.
    onDeviceSmartReplyLogEventBuilder.setNumber(19);
    onDeviceSmartReplyLogEventField.setValue(onDeviceSmartReplyLogEventBuilder.build());
    onDeviceSmartReplyLogEvent = onDeviceSmartReplyLogEventField.build();
    DescriptorFactory.EventField onDeviceLanguageIdentificationLogEventField =
        DescriptorFactory.field("onDeviceLanguageIdentificationLogEvent");
    FieldValueBuilder onDeviceLanguageIdentificationLogEventBuilder = new FieldValueBuilder();
    onDeviceLanguageIdentificationLogEventBuilder.setNumber(21);
    onDeviceLanguageIdentificationLogEventField.setValue(
        onDeviceLanguageIdentificationLogEventBuilder.build());
    onDeviceLanguageIdentificationLogEvent = onDeviceLanguageIdentificationLogEventField.build();
    DescriptorFactory.EventField onDeviceTranslationLogEventField =
        DescriptorFactory.field("onDeviceTranslationLogEvent");
    FieldValueBuilder onDeviceTranslationLogEventBuilder = new FieldValueBuilder();
    onDeviceTranslationLogEventBuilder.setNumber(22);
    onDeviceTranslationLogEventField.setValue(onDeviceTranslationLogEventBuilder.build());
    onDeviceTranslationLogEvent = onDeviceTranslationLogEventField.build();
    DescriptorFactory.EventField cloudFaceDetectionLogEventField =
        DescriptorFactory.field("cloudFaceDetectionLogEvent");
    FieldValueBuilder cloudFaceDetectionLogEventBuilder = new FieldValueBuilder();
    // The ten cloud blocks starting here use 8 through 17, one after another in declaration order.
    cloudFaceDetectionLogEventBuilder.setNumber(8);
    cloudFaceDetectionLogEventField.setValue(cloudFaceDetectionLogEventBuilder.build());
    cloudFaceDetectionLogEvent = cloudFaceDetectionLogEventField.build();
    DescriptorFactory.EventField cloudCropHintDetectionLogEventField =
        DescriptorFactory.field("cloudCropHintDetectionLogEvent");
    FieldValueBuilder cloudCropHintDetectionLogEventBuilder = new FieldValueBuilder();
    cloudCropHintDetectionLogEventBuilder.setNumber(9);
    cloudCropHintDetectionLogEventField.setValue(cloudCropHintDetectionLogEventBuilder.build());
    cloudCropHintDetectionLogEvent = cloudCropHintDetectionLogEventField.build();
    DescriptorFactory.EventField cloudDocumentTextDetectionLogEventField =
        DescriptorFactory.field("cloudDocumentTextDetectionLogEvent");
    FieldValueBuilder cloudDocumentTextDetectionLogEventBuilder = new FieldValueBuilder();
    cloudDocumentTextDetectionLogEventBuilder.setNumber(10);
    cloudDocumentTextDetectionLogEventField.setValue(
        cloudDocumentTextDetectionLogEventBuilder.build());
    cloudDocumentTextDetectionLogEvent = cloudDocumentTextDetectionLogEventField.build();
    DescriptorFactory.EventField cloudImagePropertiesDetectionLogEventField =
        DescriptorFactory.field("cloudImagePropertiesDetectionLogEvent");
    FieldValueBuilder cloudImagePropertiesDetectionLogEventBuilder = new FieldValueBuilder();
    cloudImagePropertiesDetectionLogEventBuilder.setNumber(11);
    cloudImagePropertiesDetectionLogEventField.setValue(
        cloudImagePropertiesDetectionLogEventBuilder.build());
    cloudImagePropertiesDetectionLogEvent = cloudImagePropertiesDetectionLogEventField.build();
    DescriptorFactory.EventField cloudImageLabelDetectionLogEventField =
        DescriptorFactory.field("cloudImageLabelDetectionLogEvent");
    FieldValueBuilder cloudImageLabelDetectionLogEventBuilder = new FieldValueBuilder();
    cloudImageLabelDetectionLogEventBuilder.setNumber(12);
    cloudImageLabelDetectionLogEventField.setValue(
        cloudImageLabelDetectionLogEventBuilder.build());
    cloudImageLabelDetectionLogEvent = cloudImageLabelDetectionLogEventField.build();
    DescriptorFactory.EventField cloudLandmarkDetectionLogEventField =
        DescriptorFactory.field("cloudLandmarkDetectionLogEvent");
    FieldValueBuilder cloudLandmarkDetectionLogEventBuilder = new FieldValueBuilder();
    cloudLandmarkDetectionLogEventBuilder.setNumber(13);
    cloudLandmarkDetectionLogEventField.setValue(cloudLandmarkDetectionLogEventBuilder.build());
    cloudLandmarkDetectionLogEvent = cloudLandmarkDetectionLogEventField.build();
    DescriptorFactory.EventField cloudLogoDetectionLogEventField =
        DescriptorFactory.field("cloudLogoDetectionLogEvent");
    FieldValueBuilder cloudLogoDetectionLogEventBuilder = new FieldValueBuilder();
    cloudLogoDetectionLogEventBuilder.setNumber(14);
    cloudLogoDetectionLogEventField.setValue(cloudLogoDetectionLogEventBuilder.build());
    cloudLogoDetectionLogEvent = cloudLogoDetectionLogEventField.build();
    DescriptorFactory.EventField cloudSafeSearchDetectionLogEventField =
        DescriptorFactory.field("cloudSafeSearchDetectionLogEvent");
    FieldValueBuilder cloudSafeSearchDetectionLogEventBuilder = new FieldValueBuilder();
    cloudSafeSearchDetectionLogEventBuilder.setNumber(15);
    cloudSafeSearchDetectionLogEventField.setValue(
        cloudSafeSearchDetectionLogEventBuilder.build());
    cloudSafeSearchDetectionLogEvent = cloudSafeSearchDetectionLogEventField.build();
    DescriptorFactory.EventField cloudTextDetectionLogEventField =
        DescriptorFactory.field("cloudTextDetectionLogEvent");
    FieldValueBuilder cloudTextDetectionLogEventBuilder = new FieldValueBuilder();
    cloudTextDetectionLogEventBuilder.setNumber(16);
    cloudTextDetectionLogEventField.setValue(cloudTextDetectionLogEventBuilder.build());
    cloudTextDetectionLogEvent = cloudTextDetectionLogEventField.build();
    DescriptorFactory.EventField cloudWebSearchDetectionLogEventField =
        DescriptorFactory.field("cloudWebSearchDetectionLogEvent");
    FieldValueBuilder cloudWebSearchDetectionLogEventBuilder = new FieldValueBuilder();
    cloudWebSearchDetectionLogEventBuilder.setNumber(17);
    cloudWebSearchDetectionLogEventField.setValue(cloudWebSearchDetectionLogEventBuilder.build());
    cloudWebSearchDetectionLogEvent = cloudWebSearchDetectionLogEventField.build();
    DescriptorFactory.EventField automlImageLabelingCreateLogEventField =
        DescriptorFactory.field("automlImageLabelingCreateLogEvent");
    FieldValueBuilder automlImageLabelingCreateLogEventBuilder = new FieldValueBuilder();
    // 23, 24 and 25 run consecutively across this block and the next two.
    automlImageLabelingCreateLogEventBuilder.setNumber(23);
    automlImageLabelingCreateLogEventField.setValue(
        automlImageLabelingCreateLogEventBuilder.build());
    automlImageLabelingCreateLogEvent = automlImageLabelingCreateLogEventField.build();
    DescriptorFactory.EventField automlImageLabelingLoadLogEventField =
        DescriptorFactory.field("automlImageLabelingLoadLogEvent");
    FieldValueBuilder automlImageLabelingLoadLogEventBuilder = new FieldValueBuilder();
    automlImageLabelingLoadLogEventBuilder.setNumber(24);
    automlImageLabelingLoadLogEventField.setValue(automlImageLabelingLoadLogEventBuilder.build());
    automlImageLabelingLoadLogEvent = automlImageLabelingLoadLogEventField.build();
    DescriptorFactory.EventField automlImageLabelingInferenceLogEventField =
        DescriptorFactory.field("automlImageLabelingInferenceLogEvent");
    FieldValueBuilder automlImageLabelingInferenceLogEventBuilder = new FieldValueBuilder();
    automlImageLabelingInferenceLogEventBuilder.setNumber(25);
    automlImageLabelingInferenceLogEventField.setValue(
        automlImageLabelingInferenceLogEventBuilder.build());
    automlImageLabelingInferenceLogEvent = automlImageLabelingInferenceLogEventField.build();
    DescriptorFactory.EventField isModelDownloadedLogEventField =
        DescriptorFactory.field("isModelDownloadedLogEvent");
    FieldValueBuilder isModelDownloadedLogEventBuilder = new FieldValueBuilder();
    // 39, and 40 in the next block.
    isModelDownloadedLogEventBuilder.setNumber(39);
    isModelDownloadedLogEventField.setValue(isModelDownloadedLogEventBuilder.build());
    isModelDownloadedLogEvent = isModelDownloadedLogEventField.build();
    DescriptorFactory.EventField deleteModelLogEventField =
        DescriptorFactory.field("deleteModelLogEvent");
    FieldValueBuilder deleteModelLogEventBuilder = new FieldValueBuilder();
    deleteModelLogEventBuilder.setNumber(40);
    deleteModelLogEventField.setValue(deleteModelLogEventBuilder.build());
    deleteModelLogEvent = deleteModelLogEventField.build();
    DescriptorFactory.EventField aggregatedAutomlImageLabelingInferenceLogEventField =
        DescriptorFactory.field("aggregatedAutomlImageLabelingInferenceLogEvent");
    FieldValueBuilder aggregatedAutomlImageLabelingInferenceLogEventBuilder =
        new FieldValueBuilder();
    // The aggregated blocks from here through the text aggregate use 30 through 36 in declaration
    // order.
    aggregatedAutomlImageLabelingInferenceLogEventBuilder.setNumber(30);
    aggregatedAutomlImageLabelingInferenceLogEventField.setValue(
        aggregatedAutomlImageLabelingInferenceLogEventBuilder.build());
    aggregatedAutomlImageLabelingInferenceLogEvent =
        aggregatedAutomlImageLabelingInferenceLogEventField.build();
    DescriptorFactory.EventField aggregatedCustomModelInferenceLogEventField =
        DescriptorFactory.field("aggregatedCustomModelInferenceLogEvent");
    FieldValueBuilder aggregatedCustomModelInferenceLogEventBuilder = new FieldValueBuilder();
    aggregatedCustomModelInferenceLogEventBuilder.setNumber(31);
    aggregatedCustomModelInferenceLogEventField.setValue(
        aggregatedCustomModelInferenceLogEventBuilder.build());
    aggregatedCustomModelInferenceLogEvent = aggregatedCustomModelInferenceLogEventField.build();
    DescriptorFactory.EventField aggregatedOnDeviceFaceDetectionLogEventField =
        DescriptorFactory.field("aggregatedOnDeviceFaceDetectionLogEvent");
    FieldValueBuilder aggregatedOnDeviceFaceDetectionLogEventBuilder = new FieldValueBuilder();
    aggregatedOnDeviceFaceDetectionLogEventBuilder.setNumber(32);
    aggregatedOnDeviceFaceDetectionLogEventField.setValue(
        aggregatedOnDeviceFaceDetectionLogEventBuilder.build());
    aggregatedOnDeviceFaceDetectionLogEvent =
        aggregatedOnDeviceFaceDetectionLogEventField.build();
    DescriptorFactory.EventField aggregatedOnDeviceBarcodeDetectionLogEventField =
        DescriptorFactory.field("aggregatedOnDeviceBarcodeDetectionLogEvent");
    FieldValueBuilder aggregatedOnDeviceBarcodeDetectionLogEventBuilder = new FieldValueBuilder();
    // 33 belongs to the aggregated barcode field, which write fills from
    // getAggregatedBarcodeDetection.
    aggregatedOnDeviceBarcodeDetectionLogEventBuilder.setNumber(33);
    aggregatedOnDeviceBarcodeDetectionLogEventField.setValue(
        aggregatedOnDeviceBarcodeDetectionLogEventBuilder.build());
    aggregatedOnDeviceBarcodeDetectionLogEvent =
        aggregatedOnDeviceBarcodeDetectionLogEventField.build();
    DescriptorFactory.EventField aggregatedOnDeviceImageLabelDetectionLogEventField =
        DescriptorFactory.field("aggregatedOnDeviceImageLabelDetectionLogEvent");
    FieldValueBuilder aggregatedOnDeviceImageLabelDetectionLogEventBuilder =
        new FieldValueBuilder();
    aggregatedOnDeviceImageLabelDetectionLogEventBuilder.setNumber(34);
    aggregatedOnDeviceImageLabelDetectionLogEventField.setValue(
        aggregatedOnDeviceImageLabelDetectionLogEventBuilder.build());
    aggregatedOnDeviceImageLabelDetectionLogEvent =
        aggregatedOnDeviceImageLabelDetectionLogEventField.build();
    DescriptorFactory.EventField aggregatedOnDeviceObjectInferenceLogEventField =
        DescriptorFactory.field("aggregatedOnDeviceObjectInferenceLogEvent");
    FieldValueBuilder aggregatedOnDeviceObjectInferenceLogEventBuilder = new FieldValueBuilder();
    aggregatedOnDeviceObjectInferenceLogEventBuilder.setNumber(35);
    aggregatedOnDeviceObjectInferenceLogEventField.setValue(
        aggregatedOnDeviceObjectInferenceLogEventBuilder.build());
    aggregatedOnDeviceObjectInferenceLogEvent =
        aggregatedOnDeviceObjectInferenceLogEventField.build();
    DescriptorFactory.EventField aggregatedOnDeviceTextDetectionLogEventField =
        DescriptorFactory.field("aggregatedOnDeviceTextDetectionLogEvent");
    FieldValueBuilder aggregatedOnDeviceTextDetectionLogEventBuilder = new FieldValueBuilder();
    aggregatedOnDeviceTextDetectionLogEventBuilder.setNumber(36);
    aggregatedOnDeviceTextDetectionLogEventField.setValue(
        aggregatedOnDeviceTextDetectionLogEventBuilder.build());
    aggregatedOnDeviceTextDetectionLogEvent =
        aggregatedOnDeviceTextDetectionLogEventField.build();
    DescriptorFactory.EventField aggregatedOnDevicePoseDetectionLogEventField =
        DescriptorFactory.field("aggregatedOnDevicePoseDetectionLogEvent");
    FieldValueBuilder aggregatedOnDevicePoseDetectionLogEventBuilder = new FieldValueBuilder();
    // 46 here and 47 in the next block, separate from the 30 to 36 run of the earlier aggregates.
    aggregatedOnDevicePoseDetectionLogEventBuilder.setNumber(46);
    aggregatedOnDevicePoseDetectionLogEventField.setValue(
        aggregatedOnDevicePoseDetectionLogEventBuilder.build());
    aggregatedOnDevicePoseDetectionLogEvent =
        aggregatedOnDevicePoseDetectionLogEventField.build();
    DescriptorFactory.EventField aggregatedOnDeviceSegmentationLogEventField =
        DescriptorFactory.field("aggregatedOnDeviceSegmentationLogEvent");
    FieldValueBuilder aggregatedOnDeviceSegmentationLogEventBuilder = new FieldValueBuilder();
    aggregatedOnDeviceSegmentationLogEventBuilder.setNumber(47);
    aggregatedOnDeviceSegmentationLogEventField.setValue(
        aggregatedOnDeviceSegmentationLogEventBuilder.build());
    aggregatedOnDeviceSegmentationLogEvent =
        aggregatedOnDeviceSegmentationLogEventField.build();
    DescriptorFactory.EventField pipelineAccelerationInferenceEventsField =
        DescriptorFactory.field("pipelineAccelerationInferenceEvents");
    FieldValueBuilder pipelineAccelerationInferenceEventsBuilder = new FieldValueBuilder();
    // 69, the highest number assigned anywhere in this block.
    pipelineAccelerationInferenceEventsBuilder.setNumber(69);
    pipelineAccelerationInferenceEventsField.setValue(
        pipelineAccelerationInferenceEventsBuilder.build());
    pipelineAccelerationInferenceEvents = pipelineAccelerationInferenceEventsField.build();
    DescriptorFactory.EventField remoteConfigLogEventField =
        DescriptorFactory.field("remoteConfigLogEvent");
    FieldValueBuilder remoteConfigLogEventBuilder = new FieldValueBuilder();
    // 42. The number 41 is not used by any block.
    remoteConfigLogEventBuilder.setNumber(42);
    remoteConfigLogEventField.setValue(remoteConfigLogEventBuilder.build());
    remoteConfigLogEvent = remoteConfigLogEventField.build();
    DescriptorFactory.EventField inputImageConstructionLogEventField =
        DescriptorFactory.field("inputImageConstructionLogEvent");
    FieldValueBuilder inputImageConstructionLogEventBuilder = new FieldValueBuilder();
    // 50 through 54 run consecutively across this block and the next four.
    inputImageConstructionLogEventBuilder.setNumber(50);
    inputImageConstructionLogEventField.setValue(inputImageConstructionLogEventBuilder.build());
    inputImageConstructionLogEvent = inputImageConstructionLogEventField.build();
    DescriptorFactory.EventField leakedHandleEventField =
        DescriptorFactory.field("leakedHandleEvent");
    FieldValueBuilder leakedHandleEventBuilder = new FieldValueBuilder();
    leakedHandleEventBuilder.setNumber(51);
    leakedHandleEventField.setValue(leakedHandleEventBuilder.build());
    leakedHandleEvent = leakedHandleEventField.build();
    DescriptorFactory.EventField cameraSourceLogEventField =
        DescriptorFactory.field("cameraSourceLogEvent");
    FieldValueBuilder cameraSourceLogEventBuilder = new FieldValueBuilder();
    cameraSourceLogEventBuilder.setNumber(52);
    cameraSourceLogEventField.setValue(cameraSourceLogEventBuilder.build());
    cameraSourceLogEvent = cameraSourceLogEventField.build();
    DescriptorFactory.EventField imageLabelOptionalModuleLogEventField =
        DescriptorFactory.field("imageLabelOptionalModuleLogEvent");
    FieldValueBuilder imageLabelOptionalModuleLogEventBuilder = new FieldValueBuilder();
    imageLabelOptionalModuleLogEventBuilder.setNumber(53);
    imageLabelOptionalModuleLogEventField.setValue(
        imageLabelOptionalModuleLogEventBuilder.build());
    imageLabelOptionalModuleLogEvent = imageLabelOptionalModuleLogEventField.build();
    DescriptorFactory.EventField languageIdentificationOptionalModuleLogEventField =
        DescriptorFactory.field("languageIdentificationOptionalModuleLogEvent");
    FieldValueBuilder languageIdentificationOptionalModuleLogEventBuilder =
        new FieldValueBuilder();
    languageIdentificationOptionalModuleLogEventBuilder.setNumber(54);
    languageIdentificationOptionalModuleLogEventField.setValue(
        languageIdentificationOptionalModuleLogEventBuilder.build());
    languageIdentificationOptionalModuleLogEvent =
        languageIdentificationOptionalModuleLogEventField.build();
    DescriptorFactory.EventField faceDetectionOptionalModuleLogEventField =
        DescriptorFactory.field("faceDetectionOptionalModuleLogEvent");
    FieldValueBuilder faceDetectionOptionalModuleLogEventBuilder = new FieldValueBuilder();
    // 60 falls between 54 and 55 because this block comes before the two nl classifier blocks,
    // which use 55 and 56.
    faceDetectionOptionalModuleLogEventBuilder.setNumber(60);
    faceDetectionOptionalModuleLogEventField.setValue(
        faceDetectionOptionalModuleLogEventBuilder.build());
    faceDetectionOptionalModuleLogEvent = faceDetectionOptionalModuleLogEventField.build();
    DescriptorFactory.EventField nlClassifierOptionalModuleLogEventField =
        DescriptorFactory.field("nlClassifierOptionalModuleLogEvent");
    FieldValueBuilder nlClassifierOptionalModuleLogEventBuilder = new FieldValueBuilder();
    nlClassifierOptionalModuleLogEventBuilder.setNumber(55);
    nlClassifierOptionalModuleLogEventField.setValue(
        nlClassifierOptionalModuleLogEventBuilder.build());
    nlClassifierOptionalModuleLogEvent = nlClassifierOptionalModuleLogEventField.build();
    DescriptorFactory.EventField nlClassifierClientLibraryLogEventField =
        DescriptorFactory.field("nlClassifierClientLibraryLogEvent");
    FieldValueBuilder nlClassifierClientLibraryLogEventBuilder = new FieldValueBuilder();
    nlClassifierClientLibraryLogEventBuilder.setNumber(56);
    nlClassifierClientLibraryLogEventField.setValue(
        nlClassifierClientLibraryLogEventBuilder.build());
    nlClassifierClientLibraryLogEvent = nlClassifierClientLibraryLogEventField.build();
    DescriptorFactory.EventField accelerationAllowlistLogEventField =
        DescriptorFactory.field("accelerationAllowlistLogEvent");
    FieldValueBuilder accelerationAllowlistLogEventBuilder = new FieldValueBuilder();
    // 57 follows the 56 above, and the next block jumps to 62.
    accelerationAllowlistLogEventBuilder.setNumber(57);
    accelerationAllowlistLogEventField.setValue(accelerationAllowlistLogEventBuilder.build());
    accelerationAllowlistLogEvent = accelerationAllowlistLogEventField.build();
    DescriptorFactory.EventField toxicityDetectionCreateEventField =
        DescriptorFactory.field("toxicityDetectionCreateEvent");
    FieldValueBuilder toxicityDetectionCreateEventBuilder = new FieldValueBuilder();
    // 62 through 68 run consecutively across this block and the six after it, which close the
    // static block.
    toxicityDetectionCreateEventBuilder.setNumber(62);
    toxicityDetectionCreateEventField.setValue(toxicityDetectionCreateEventBuilder.build());
    toxicityDetectionCreateEvent = toxicityDetectionCreateEventField.build();
    DescriptorFactory.EventField toxicityDetectionLoadEventField =
        DescriptorFactory.field("toxicityDetectionLoadEvent");
    FieldValueBuilder toxicityDetectionLoadEventBuilder = new FieldValueBuilder();
    toxicityDetectionLoadEventBuilder.setNumber(63);
    toxicityDetectionLoadEventField.setValue(toxicityDetectionLoadEventBuilder.build());
    toxicityDetectionLoadEvent = toxicityDetectionLoadEventField.build();
    DescriptorFactory.EventField toxicityDetectionInferenceEventField =
        DescriptorFactory.field("toxicityDetectionInferenceEvent");
    FieldValueBuilder toxicityDetectionInferenceEventBuilder = new FieldValueBuilder();
    toxicityDetectionInferenceEventBuilder.setNumber(64);
    toxicityDetectionInferenceEventField.setValue(toxicityDetectionInferenceEventBuilder.build());
    toxicityDetectionInferenceEvent = toxicityDetectionInferenceEventField.build();
    DescriptorFactory.EventField barcodeDetectionOptionalModuleLogEventField =
        DescriptorFactory.field("barcodeDetectionOptionalModuleLogEvent");
    FieldValueBuilder barcodeDetectionOptionalModuleLogEventBuilder = new FieldValueBuilder();
    // 65, for a constant that write always leaves null.
    barcodeDetectionOptionalModuleLogEventBuilder.setNumber(65);
    barcodeDetectionOptionalModuleLogEventField.setValue(
        barcodeDetectionOptionalModuleLogEventBuilder.build());
    barcodeDetectionOptionalModuleLogEvent = barcodeDetectionOptionalModuleLogEventField.build();
    DescriptorFactory.EventField customImageLabelOptionalModuleLogEventField =
        DescriptorFactory.field("customImageLabelOptionalModuleLogEvent");
    FieldValueBuilder customImageLabelOptionalModuleLogEventBuilder = new FieldValueBuilder();
    customImageLabelOptionalModuleLogEventBuilder.setNumber(66);
    customImageLabelOptionalModuleLogEventField.setValue(
        customImageLabelOptionalModuleLogEventBuilder.build());
    customImageLabelOptionalModuleLogEvent = customImageLabelOptionalModuleLogEventField.build();
    DescriptorFactory.EventField codeScannerScanApiEventField =
        DescriptorFactory.field("codeScannerScanApiEvent");
    FieldValueBuilder codeScannerScanApiEventBuilder = new FieldValueBuilder();
    codeScannerScanApiEventBuilder.setNumber(67);
    codeScannerScanApiEventField.setValue(codeScannerScanApiEventBuilder.build());
    codeScannerScanApiEvent = codeScannerScanApiEventField.build();
    DescriptorFactory.EventField codeScannerOptionalModuleEventField =
        DescriptorFactory.field("codeScannerOptionalModuleEvent");
    FieldValueBuilder codeScannerOptionalModuleEventBuilder = new FieldValueBuilder();
    codeScannerOptionalModuleEventBuilder.setNumber(68);
    codeScannerOptionalModuleEventField.setValue(codeScannerOptionalModuleEventBuilder.build());
    // This is the last assignment, so all 66 constants are set once the static block finishes. No
    // block checks for a repeated number; the 66 numbers used here are all distinct.
    codeScannerOptionalModuleEvent = codeScannerOptionalModuleEventField.build();
  }

  /**
   * Writes one LogEvent by calling writeField exactly 66 times, once per descriptor, in
   * declaration order rather than numeric order. No exception is caught, so an IOException ends
   * the sequence at the failing field and the later fields are never written.
   */
  @Override
  public final void write(Object target, Object out) throws IOException {
    LogEvent object = (LogEvent) target;
    // The same applies to out, which must be a DescriptorWriter. A null out passes the cast and
    // fails on the first writeField call.
    DescriptorWriter write = (DescriptorWriter) out;
    // Each getter is called just before its own write. A getter that throws therefore leaves the
    // earlier fields already passed to the writer.
    write.writeField(systemInfo, object.getSystemInfo());
    write.writeField(eventName, object.getEventName());
    // isThickClient is always written with null, whatever the LogEvent holds.
    write.writeField(isThickClient, null);
    // clientType (61) is written fourth, before modelDownloadLogEvent (3), because calls follow
    // declaration order.
    write.writeField(clientType, object.getClientType());
    // From here to the end, only the calls for numbers 7, 58 and 33 pass a LogEvent value. Every
    // other call passes null, so the handling of absent values is left to writeField.
    write.writeField(modelDownloadLogEvent, null);
    write.writeField(customModelLoadLogEvent, null);
    write.writeField(customModelInferenceLogEvent, null);
    write.writeField(customModelCreateLogEvent, null);
    write.writeField(onDeviceFaceDetectionLogEvent, null);
    write.writeField(onDeviceFaceLoadLogEvent, null);
    write.writeField(onDeviceTextDetectionLogEvent, null);
    // Calls follow declarations, not numbers: 7 is written right after 6, and 58 comes immediately
    // after 7.
    write.writeField(onDeviceBarcodeDetectionLogEvent, object.getBarcodeDetection());
    // The barcode load value (number 58) is written second of the three barcode values, ahead of
    // the aggregated one.
    write.writeField(onDeviceBarcodeLoadLogEvent, object.getBarcodeLoad());
    write.writeField(onDeviceImageLabelCreateLogEvent, null);
    write.writeField(onDeviceImageLabelLoadLogEvent, null);
    write.writeField(onDeviceImageLabelDetectionLogEvent, null);
    write.writeField(onDeviceObjectCreateLogEvent, null);
    write.writeField(onDeviceObjectLoadLogEvent, null);
    write.writeField(onDeviceObjectInferenceLogEvent, null);
    write.writeField(onDevicePoseDetectionLogEvent, null);
    write.writeField(onDeviceSegmentationLogEvent, null);
    write.writeField(onDeviceSmartReplyLogEvent, null);
    write.writeField(onDeviceLanguageIdentificationLogEvent, null);
    write.writeField(onDeviceTranslationLogEvent, null);
    // The ten cloud fields, numbers 8 through 17, are written here in ascending order, each with
    // null.
    write.writeField(cloudFaceDetectionLogEvent, null);
    write.writeField(cloudCropHintDetectionLogEvent, null);
    write.writeField(cloudDocumentTextDetectionLogEvent, null);
    write.writeField(cloudImagePropertiesDetectionLogEvent, null);
    write.writeField(cloudImageLabelDetectionLogEvent, null);
    write.writeField(cloudLandmarkDetectionLogEvent, null);
    write.writeField(cloudLogoDetectionLogEvent, null);
    write.writeField(cloudSafeSearchDetectionLogEvent, null);
    write.writeField(cloudTextDetectionLogEvent, null);
    write.writeField(cloudWebSearchDetectionLogEvent, null);
    write.writeField(automlImageLabelingCreateLogEvent, null);
    write.writeField(automlImageLabelingLoadLogEvent, null);
    write.writeField(automlImageLabelingInferenceLogEvent, null);
    write.writeField(isModelDownloadedLogEvent, null);
    write.writeField(deleteModelLogEvent, null);
    write.writeField(aggregatedAutomlImageLabelingInferenceLogEvent, null);
    write.writeField(aggregatedCustomModelInferenceLogEvent, null);
    write.writeField(aggregatedOnDeviceFaceDetectionLogEvent, null);
    // The aggregated barcode value is the last one taken from the LogEvent. All 23 remaining calls
    // pass null.
    write.writeField(aggregatedOnDeviceBarcodeDetectionLogEvent, object.getAggregatedBarcodeDetection());
    write.writeField(aggregatedOnDeviceImageLabelDetectionLogEvent, null);
    write.writeField(aggregatedOnDeviceObjectInferenceLogEvent, null);
    write.writeField(aggregatedOnDeviceTextDetectionLogEvent, null);
    write.writeField(aggregatedOnDevicePoseDetectionLogEvent, null);
    write.writeField(aggregatedOnDeviceSegmentationLogEvent, null);
    // 69 is written here in the middle of the sequence, even though it is the highest number.
    write.writeField(pipelineAccelerationInferenceEvents, null);
    write.writeField(remoteConfigLogEvent, null);
    write.writeField(inputImageConstructionLogEvent, null);
    write.writeField(leakedHandleEvent, null);
    write.writeField(cameraSourceLogEvent, null);
    write.writeField(imageLabelOptionalModuleLogEvent, null);
    write.writeField(languageIdentificationOptionalModuleLogEvent, null);
    write.writeField(faceDetectionOptionalModuleLogEvent, null);
    write.writeField(nlClassifierOptionalModuleLogEvent, null);
    write.writeField(nlClassifierClientLibraryLogEvent, null);
    write.writeField(accelerationAllowlistLogEvent, null);
    write.writeField(toxicityDetectionCreateEvent, null);
    write.writeField(toxicityDetectionLoadEvent, null);
    write.writeField(toxicityDetectionInferenceEvent, null);
    // Passes null like its neighbours. Only the three barcode fields written above carry LogEvent
    // values.
    write.writeField(barcodeDetectionOptionalModuleLogEvent, null);
    write.writeField(customImageLabelOptionalModuleLogEvent, null);
    write.writeField(codeScannerScanApiEvent, null);
    // The final call, for number 68. write returns as soon as this field has been passed to the
    // writer.
    write.writeField(codeScannerOptionalModuleEvent, null);
  }
}
