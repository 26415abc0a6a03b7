package app.barcode.vision.internal;

import app.barcode.logging.encoders.config.Registrar;
import app.barcode.logging.encoders.config.RegistryBuilder;

/**
 * Registrar that binds each logged value class in this package to the singleton encoder that
 * writes it. A class left out of configure gets no encoder from this registrar, so a new record
 * type must be added here as well as given an encoder.
 */
public final class TypeRegistrar implements Registrar {
    /**
     * One shared copy is enough because the class holds no fields, so it serves every
     * RegistryBuilder it configures alike.
     */
    public static final Registrar INSTANCE = new TypeRegistrar();

    /**
     * Makes one register call per class, pairing the class object with that encoder's INSTANCE.
     * Each class appears once; keep it so when adding lines, since what a second call for the same
     * class does is up to RegistryBuilder.
     */
    @Override // app.barcode.logging.encoders.config.Registrar
    public final void configure(RegistryBuilder LanguageSetting) {
        // Encoder names do not always follow the class they serve: SessionRecord is written by
        // MessageBase and DeviceRecord by ParcelableStringList. These lines are where such
        // pairings are fixed, so rename or swap either side only together with its line here.
        LanguageSetting.register(SessionRecord.class, MessageBase.INSTANCE);
        LanguageSetting.register(FrameRecord.class, FrameRecordEncoder.INSTANCE);
        LanguageSetting.register(ImageRecord.class, ImageRecordEncoder.INSTANCE);
        LanguageSetting.register(ModelRecord.class, ModelRecordEncoder.INSTANCE);
        // The first argument is always the value class, even where its name ends in Encoder, as
        // DetectorOptionsEncoder and ModelInfoEncoder do; the INSTANCE named second is the writer
        // applied to it.
        LanguageSetting.register(DetectorOptionsEncoder.class, DetectorOptionsWriter.INSTANCE);
        LanguageSetting.register(DownloadRecord.class, ModelMarker.INSTANCE);
        LanguageSetting.register(InitRecord.class, InitRecordEncoder.INSTANCE);
        LanguageSetting.register(ImmutableListIterator.class, ImmutableListIteratorEncoder.INSTANCE);
        LanguageSetting.register(LoadRecord.class, LoadRecordEncoder.INSTANCE);
        LanguageSetting.register(InferenceRecord.class, InferenceLogEncoder.INSTANCE);
        LanguageSetting.register(FieldValueSchema.class, FieldValueSchemaEncoder.INSTANCE);
        LanguageSetting.register(ResultHolder.class, AnalyzerDefaults.INSTANCE);
        LanguageSetting.register(LatencyRecord.class, LatencyRecordEncoder.INSTANCE);
        LanguageSetting.register(InferenceEventMarker.class, BarcodeHolder.INSTANCE);
        LanguageSetting.register(DeviceRecord.class, ParcelableStringList.INSTANCE);
        LanguageSetting.register(FormatRecord.class, FormatRecordEncoder.INSTANCE);
        LanguageSetting.register(DetectionRecord.class, DetectionRecordEncoder.INSTANCE);
        LanguageSetting.register(Marker.class, MarkerEncoder.INSTANCE);
        LanguageSetting.register(AccelerationRecord.class, AccelerationRecordEncoder.INSTANCE);
        LanguageSetting.register(DelegateRecord.class, EnumVerifier.INSTANCE);
        LanguageSetting.register(ThreadRecord.class, ThreadRecordEncoder.INSTANCE);
        LanguageSetting.register(DetailedRecord.class, FloatList.INSTANCE);
        LanguageSetting.register(ConfidenceMapper.class, ProtoList.INSTANCE);
        LanguageSetting.register(MemoryRecord.class, MemoryRecordEncoder.INSTANCE);
        LanguageSetting.register(CacheRecord.class, CacheRecordEncoder.INSTANCE);
        LanguageSetting.register(ErrorRecord.class, ErrorRecordEncoder.INSTANCE);
        LanguageSetting.register(RetryRecord.class, RetryRecordEncoder.INSTANCE);
        LanguageSetting.register(TimingRecord.class, TimingRecordEncoder.INSTANCE);
        LanguageSetting.register(StatsRecord.class, RepeatedFieldMerger.INSTANCE);
        LanguageSetting.register(ModeRangeVerifier.class, ModeRangeVerifierEncoder.INSTANCE);
        LanguageSetting.register(BarcodeScannerOptions.class, ProtoTag.INSTANCE);
        LanguageSetting.register(SummaryRecord.class, SummaryRecordEncoder.INSTANCE);
        LanguageSetting.register(CameraRecord.class, CameraRecordEncoder.INSTANCE);
        LanguageSetting.register(MetricMapper.class, InferenceEventLogger.INSTANCE);
        // The key classes RequestKey and CacheKey are registered the same way as records, pairing
        // them with UnsupportedSchemaFactory and CacheKeyEncoder.
        LanguageSetting.register(RequestKey.class, UnsupportedSchemaFactory.INSTANCE);
        LanguageSetting.register(PreviewRecord.class, PreviewRecordEncoder.INSTANCE);
        LanguageSetting.register(RotationRecord.class, RotationRecordEncoder.INSTANCE);
        LanguageSetting.register(CropRecord.class, CropRecordEncoder.INSTANCE);
        LanguageSetting.register(BufferRecord.class, BufferRecordEncoder.INSTANCE);
        LanguageSetting.register(BenchmarkSerializer.class, BenchmarkSerializerEncoder.INSTANCE);
        LanguageSetting.register(ModuleRecord.class, ModuleRecordEncoder.INSTANCE);
        LanguageSetting.register(InstallRecord.class, InstallRecordEncoder.INSTANCE);
        LanguageSetting.register(UpdateRecord.class, UpdateRecordEncoder.INSTANCE);
        LanguageSetting.register(LanguageRequest.class, LanguageSettingsInitializer.INSTANCE);
        LanguageSetting.register(FeatureRecord.class, CertDataInterface.INSTANCE);
        LanguageSetting.register(FlagRecord.class, FlagRecordEncoder.INSTANCE);
        LanguageSetting.register(EnumSwitchMap.class, Extras.INSTANCE);
        LanguageSetting.register(ClientRecord.class, CertDataStub.INSTANCE);
        LanguageSetting.register(LibraryRecord.class, LibraryRecordEncoder.INSTANCE);
        LanguageSetting.register(VersionRecord.class, InferenceLogSchema.INSTANCE);
        LanguageSetting.register(MetricFieldHolder.class, FieldValueBuilder.INSTANCE);
        LanguageSetting.register(PlatformRecord.class, PlatformRecordEncoder.INSTANCE);
        LanguageSetting.register(PackageRecord.class, PackageRecordEncoder.INSTANCE);
        LanguageSetting.register(LocaleRecord.class, BaseReporter.INSTANCE);
        LanguageSetting.register(ModelInfoEncoder.class, ModelInfoWriter.INSTANCE);
        LanguageSetting.register(ParcelRecord.class, ParcelRecordEncoder.INSTANCE);
        LanguageSetting.register(DefaultModelImpl.class, DefaultModelImplEncoder.INSTANCE);
        LanguageSetting.register(Header.class, PropertyAccess.INSTANCE);
        LanguageSetting.register(NetworkRecord.class, ProtoFieldDescriptor.INSTANCE);
        LanguageSetting.register(StorageRecord.class, StorageRecordEncoder.INSTANCE);
        LanguageSetting.register(ConfigProto.class, ConfigStore.INSTANCE);
        LanguageSetting.register(CacheKey.class, CacheKeyEncoder.INSTANCE);
        LanguageSetting.register(BatchRecord.class, FeatureValueBuilder.INSTANCE);
        LanguageSetting.register(BarcodeResultRecord.class, BarcodeInfo.INSTANCE);
        LanguageSetting.register(CacheEntry.class, OptionBuilder.INSTANCE);
        LanguageSetting.register(CreateTableRecord.class, ResultDispatcher.INSTANCE);
        LanguageSetting.register(CachePolicy.class, CachePolicyEncoder.INSTANCE);
        LanguageSetting.register(ContextRecord.class, GmsServiceBrokerProxy.INSTANCE);
        LanguageSetting.register(ClientFactory.class, SignInListener.INSTANCE);
        LanguageSetting.register(BitCodec.class, FormatListBuilder.INSTANCE);
        LanguageSetting.register(TableSchemaRecord.class, TableSchemaRecordEncoder.INSTANCE);
        LanguageSetting.register(ClientOptions.class, Notifier.INSTANCE);
        LanguageSetting.register(QueueRecord.class, QueueRecordEncoder.INSTANCE);
        LanguageSetting.register(ContourInfo.class, SafeParcelWriter.INSTANCE);
        LanguageSetting.register(AbstractMultimap.class, AbstractMultimapEncoder.INSTANCE);
        LanguageSetting.register(BarcodeCreator.class, BarcodeCreatorEncoder.INSTANCE);
        LanguageSetting.register(BarcodeData.class, BarcodeDataEncoder.INSTANCE);
        // Dimensions declares no members, and it is still paired with ResponseParcel here like any
        // other record.
        LanguageSetting.register(Dimensions.class, ResponseParcel.INSTANCE);
        LanguageSetting.register(RecordKey.class, RequestEncoder.INSTANCE);
        LanguageSetting.register(TaskRecord.class, CommonLogEventSerializer.INSTANCE);
        LanguageSetting.register(CallbackRecord.class, CallbackRecordEncoder.INSTANCE);
        LanguageSetting.register(ScanConfigImpl.class, ScanConfigImplEncoder.INSTANCE);
        LanguageSetting.register(SessionHolder.class, SessionHolderEncoder.INSTANCE);
        LanguageSetting.register(OutputRecord.class, OutputRecordEncoder.INSTANCE);
        LanguageSetting.register(InputRecord.class, InputRecordEncoder.INSTANCE);
        LanguageSetting.register(ConfigHolder.class, ConfigHolderEncoder.INSTANCE);
        LanguageSetting.register(ShapeRecord.class, ShapeRecordEncoder.INSTANCE);
        LanguageSetting.register(TensorRecord.class, TensorRecordEncoder.INSTANCE);
        LanguageSetting.register(ErrorInfo.class, ErrorInfoEncoder.INSTANCE);
        LanguageSetting.register(QuantizationRecord.class, QuantizationRecordEncoder.INSTANCE);
        LanguageSetting.register(HardwareRecord.class, MetricEncoder.INSTANCE);
        LanguageSetting.register(FallbackRecord.class, FallbackRecordEncoder.INSTANCE);
        LanguageSetting.register(EventPayload.class, EventPayloadEncoder.INSTANCE);
        LanguageSetting.register(TimeoutRecord.class, ProtoMessageInfoFactory.INSTANCE);
        // EventRecord is paired with EventSchema, whose static block declares the options,
        // eventType and errorCode fields at tags 1 to 3.
        LanguageSetting.register(EventRecord.class, EventSchema.INSTANCE);
        LanguageSetting.register(ShutdownRecord.class, CloseEventBuilder.INSTANCE);
        LanguageSetting.register(IntRangeVerifier.class, IntRangeVerifierEncoder.INSTANCE);
        LanguageSetting.register(StartRecord.class, StartRecordEncoder.INSTANCE);
        LanguageSetting.register(IntCountingArrayAdapter.class, ByteDecoder.INSTANCE);
        LanguageSetting.register(ValidationRecord.class, ValidationRecordEncoder.INSTANCE);
        LanguageSetting.register(MismatchRecord.class, MismatchRecordEncoder.INSTANCE);
        LanguageSetting.register(UploadRecord.class, UploadRecordEncoder.INSTANCE);
        LanguageSetting.register(WorkerRecord.class, WorkerRecordEncoder.INSTANCE);
        LanguageSetting.register(OptionRecord.class, OptionRecordEncoder.INSTANCE);
        LanguageSetting.register(SizeRecord.class, SizeRecordEncoder.INSTANCE);
        LanguageSetting.register(ListenerRecord.class, ListenerRecordEncoder.INSTANCE);
    }
}
