package com.base.core.camera.media.analyzer

/** The QR/Aztec frame analyzer is app.scan's ServiceRequest. */
typealias QrCodeAnalyzer = app.scan.feature.core.ui.analyzer.ServiceRequest
