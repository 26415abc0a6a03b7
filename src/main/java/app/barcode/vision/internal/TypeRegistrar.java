/*
 * Tells a RegistryBuilder which encoder writes each log record type, so the logging layer can find
 * one for any of these classes. configure makes 106 register calls and does nothing else. Each
 * call pairs a class literal with the static INSTANCE of an encoder, so no encoder object is
 * created here. The registrar keeps no state of its own, and the caller owns the builder. Classes
 * that are not listed get no encoder from this registrar.
 */
package app.barcode.vision.internal;

import app.barcode.logging.encoders.config.Registrar;
import app.barcode.logging.encoders.config.RegistryBuilder;

public final class TypeRegistrar implements Registrar {
    /**
     * Typed as the Registrar interface, so callers reach configure only through that contract; the
     * class has no fields, so one instance covers every use.
     */
    public static final Registrar INSTANCE = new TypeRegistrar();

    /**
     * Works only through the builder it is given; a null builder throws NullPointerException at
     * the first register call, before any pair is added.
     */
    @Override // app.barcode.logging.encoders.config.Registrar
    public final void configure(RegistryBuilder builder) {
        // In every call the first argument is the class being written and the second is the
        // encoder that writes it.
        builder.register(SessionRecord.class, MessageBase.INSTANCE);
        builder.register(FrameRecord.class, FrameRecordEncoder.INSTANCE);
        builder.register(ImageRecord.class, ImageRecordEncoder.INSTANCE);
        builder.register(ModelRecord.class, ModelRecordEncoder.INSTANCE);
        // Classes with encoder-like names, such as DetectorOptionsEncoder here and
        // ModelInfoEncoder and BenchmarkSerializer further down, are still keys on the left; the
        // writer is always the right-hand INSTANCE.
        builder.register(DetectorOptionsEncoder.class, DetectorOptionsWriter.INSTANCE);
        builder.register(DownloadRecord.class, ModelMarker.INSTANCE);
        builder.register(InitRecord.class, InitRecordEncoder.INSTANCE);
        builder.register(ImmutableListIterator.class, ImmutableListIteratorEncoder.INSTANCE);
        builder.register(LoadRecord.class, LoadRecordEncoder.INSTANCE);
        builder.register(InferenceRecord.class, InferenceLogEncoder.INSTANCE);
        builder.register(FieldValueSchema.class, FieldValueSchemaEncoder.INSTANCE);
        // Encoder names do not have to echo the record name: ResultHolder is written by
        // AnalyzerDefaults.INSTANCE. To find the encoder for a type, read its call rather than
        // guessing from names.
        builder.register(ResultHolder.class, AnalyzerDefaults.INSTANCE);
        builder.register(LatencyRecord.class, LatencyRecordEncoder.INSTANCE);
        builder.register(InferenceEventMarker.class, BarcodeHolder.INSTANCE);
        builder.register(DeviceRecord.class, ParcelableStringList.INSTANCE);
        builder.register(FormatRecord.class, FormatRecordEncoder.INSTANCE);
        builder.register(DetectionRecord.class, DetectionRecordEncoder.INSTANCE);
        builder.register(Marker.class, MarkerEncoder.INSTANCE);
        builder.register(AccelerationRecord.class, AccelerationRecordEncoder.INSTANCE);
        builder.register(DelegateRecord.class, EnumVerifier.INSTANCE);
        builder.register(ThreadRecord.class, ThreadRecordEncoder.INSTANCE);
        builder.register(DetailedRecord.class, FloatList.INSTANCE);
        builder.register(ConfidenceMapper.class, ProtoList.INSTANCE);
        builder.register(MemoryRecord.class, MemoryRecordEncoder.INSTANCE);
        builder.register(CacheRecord.class, CacheRecordEncoder.INSTANCE);
        builder.register(ErrorRecord.class, ErrorRecordEncoder.INSTANCE);
        builder.register(RetryRecord.class, RetryRecordEncoder.INSTANCE);
        builder.register(TimingRecord.class, TimingRecordEncoder.INSTANCE);
        builder.register(StatsRecord.class, RepeatedFieldMerger.INSTANCE);
        builder.register(ModeRangeVerifier.class, ModeRangeVerifierEncoder.INSTANCE);
        builder.register(BarcodeScannerOptions.class, ProtoTag.INSTANCE);
        builder.register(SummaryRecord.class, SummaryRecordEncoder.INSTANCE);
        builder.register(CameraRecord.class, CameraRecordEncoder.INSTANCE);
        builder.register(MetricMapper.class, InferenceEventLogger.INSTANCE);
        // RequestKey, from this package, is written by UnsupportedSchemaFactory.INSTANCE rather
        // than by an encoder named after it.
        builder.register(RequestKey.class, UnsupportedSchemaFactory.INSTANCE);
        builder.register(PreviewRecord.class, PreviewRecordEncoder.INSTANCE);
        builder.register(RotationRecord.class, RotationRecordEncoder.INSTANCE);
        builder.register(CropRecord.class, CropRecordEncoder.INSTANCE);
        builder.register(BufferRecord.class, BufferRecordEncoder.INSTANCE);
        builder.register(BenchmarkSerializer.class, BenchmarkSerializerEncoder.INSTANCE);
        builder.register(ModuleRecord.class, ModuleRecordEncoder.INSTANCE);
        builder.register(InstallRecord.class, InstallRecordEncoder.INSTANCE);
        builder.register(UpdateRecord.class, UpdateRecordEncoder.INSTANCE);
        builder.register(LanguageRequest.class, LanguageSettingsInitializer.INSTANCE);
        builder.register(FeatureRecord.class, CertDataInterface.INSTANCE);
        builder.register(FlagRecord.class, FlagRecordEncoder.INSTANCE);
        // The calls follow no alphabetical or grouped order, so search the whole method before
        // adding a class, to avoid registering it twice.
        builder.register(EnumSwitchMap.class, Extras.INSTANCE);
        builder.register(ClientRecord.class, CertDataStub.INSTANCE);
        builder.register(LibraryRecord.class, LibraryRecordEncoder.INSTANCE);
        builder.register(VersionRecord.class, InferenceLogSchema.INSTANCE);
        builder.register(MetricFieldHolder.class, FieldValueBuilder.INSTANCE);
        builder.register(PlatformRecord.class, PlatformRecordEncoder.INSTANCE);
        builder.register(PackageRecord.class, PackageRecordEncoder.INSTANCE);
        builder.register(LocaleRecord.class, BaseReporter.INSTANCE);
        builder.register(ModelInfoEncoder.class, ModelInfoWriter.INSTANCE);
        builder.register(ParcelRecord.class, ParcelRecordEncoder.INSTANCE);
        builder.register(DefaultModelImpl.class, DefaultModelImplEncoder.INSTANCE);
        builder.register(Header.class, PropertyAccess.INSTANCE);
        builder.register(NetworkRecord.class, ProtoFieldDescriptor.INSTANCE);
        builder.register(StorageRecord.class, StorageRecordEncoder.INSTANCE);
        builder.register(ConfigProto.class, ConfigStore.INSTANCE);
        // CacheKey, like RequestKey, overrides equals and hashCode in its own file; the encoder
        // here is CacheKeyEncoder.INSTANCE.
        builder.register(CacheKey.class, CacheKeyEncoder.INSTANCE);
        builder.register(BatchRecord.class, FeatureValueBuilder.INSTANCE);
        builder.register(BarcodeResultRecord.class, BarcodeInfo.INSTANCE);
        builder.register(CacheEntry.class, OptionBuilder.INSTANCE);
        builder.register(CreateTableRecord.class, ResultDispatcher.INSTANCE);
        builder.register(CachePolicy.class, CachePolicyEncoder.INSTANCE);
        builder.register(ContextRecord.class, GmsServiceBrokerProxy.INSTANCE);
        builder.register(ClientFactory.class, SignInListener.INSTANCE);
        builder.register(BitCodec.class, FormatListBuilder.INSTANCE);
        builder.register(TableSchemaRecord.class, TableSchemaRecordEncoder.INSTANCE);
        builder.register(ClientOptions.class, Notifier.INSTANCE);
        builder.register(QueueRecord.class, QueueRecordEncoder.INSTANCE);
        builder.register(ContourInfo.class, SafeParcelWriter.INSTANCE);
        builder.register(AbstractMultimap.class, AbstractMultimapEncoder.INSTANCE);
        builder.register(BarcodeCreator.class, BarcodeCreatorEncoder.INSTANCE);
        builder.register(BarcodeData.class, BarcodeDataEncoder.INSTANCE);
        // Dimensions declares no members at all, yet it still gets an entry, written by
        // ResponseParcel.INSTANCE.
        builder.register(Dimensions.class, ResponseParcel.INSTANCE);
        builder.register(RecordKey.class, RequestEncoder.INSTANCE);
        builder.register(TaskRecord.class, CommonLogEventSerializer.INSTANCE);
        builder.register(CallbackRecord.class, CallbackRecordEncoder.INSTANCE);
        builder.register(ScanConfigImpl.class, ScanConfigImplEncoder.INSTANCE);
        builder.register(SessionHolder.class, SessionHolderEncoder.INSTANCE);
        builder.register(OutputRecord.class, OutputRecordEncoder.INSTANCE);
        builder.register(InputRecord.class, InputRecordEncoder.INSTANCE);
        builder.register(ConfigHolder.class, ConfigHolderEncoder.INSTANCE);
        builder.register(ShapeRecord.class, ShapeRecordEncoder.INSTANCE);
        builder.register(TensorRecord.class, TensorRecordEncoder.INSTANCE);
        builder.register(ErrorInfo.class, ErrorInfoEncoder.INSTANCE);
        builder.register(QuantizationRecord.class, QuantizationRecordEncoder.INSTANCE);
        builder.register(HardwareRecord.class, MetricEncoder.INSTANCE);
        builder.register(FallbackRecord.class, FallbackRecordEncoder.INSTANCE);
        builder.register(EventPayload.class, EventPayloadEncoder.INSTANCE);
        builder.register(TimeoutRecord.class, ProtoMessageInfoFactory.INSTANCE);
        // EventSchema.encode casts its message back to EventRecord. If that encoder were ever
        // handed an object of another type, the cast would throw ClassCastException. Keep this key
        // and this encoder paired together.
        builder.register(EventRecord.class, EventSchema.INSTANCE);
        builder.register(ShutdownRecord.class, CloseEventBuilder.INSTANCE);
        builder.register(IntRangeVerifier.class, IntRangeVerifierEncoder.INSTANCE);
        builder.register(StartRecord.class, StartRecordEncoder.INSTANCE);
        builder.register(IntCountingArrayAdapter.class, ByteDecoder.INSTANCE);
        builder.register(ValidationRecord.class, ValidationRecordEncoder.INSTANCE);
        builder.register(MismatchRecord.class, MismatchRecordEncoder.INSTANCE);
        builder.register(UploadRecord.class, UploadRecordEncoder.INSTANCE);
        builder.register(WorkerRecord.class, WorkerRecordEncoder.INSTANCE);
        builder.register(OptionRecord.class, OptionRecordEncoder.INSTANCE);
        builder.register(SizeRecord.class, SizeRecordEncoder.INSTANCE);
        // Each class appears in exactly one call here. A new record type needs its own register
        // call with a class that is not already listed; what a second registration of the same
        // class would do depends on RegistryBuilder.
        builder.register(ListenerRecord.class, ListenerRecordEncoder.INSTANCE);
    }
}
