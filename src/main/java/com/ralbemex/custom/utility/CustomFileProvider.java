package com.ralbemex.custom.utility;

import android.support.v4.content.FileProvider;

public class CustomFileProvider extends FileProvider {
}
