/*
 * Data-binding mapper subclass that adds only a no-argument constructor and a static block
 * building an empty SparseIntArray.
 */
package id.lanmevia.imageapp;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  static {
    new SparseIntArray(0);
  }
}
