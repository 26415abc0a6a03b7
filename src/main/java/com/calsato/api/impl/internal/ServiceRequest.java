package com.calsato.api.impl.internal;

import androidx.annotation.NonNull;

public interface ServiceRequest {
   void onFailure(@NonNull Exception e);
}
